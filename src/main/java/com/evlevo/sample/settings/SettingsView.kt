/*
 * Merges the viewable and view-controllable settings contracts so one object can fill both roles.
 */
package com.evlevo.sample.settings

interface SettingsView : SettingsViewable, SettingsViewControllable
