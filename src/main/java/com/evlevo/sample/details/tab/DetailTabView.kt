/*
 * Combines the renderable and controllable view roles in one type.
 */
package com.evlevo.sample.details.tab

interface DetailTabView : DetailTabViewable, DetailTabViewControllable
