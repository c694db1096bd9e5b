/*
 * Declares how to build a Settings scope from its listener, returning its routing.
 */
package com.evlevo.sample.settings

interface SettingsBuildable {
    fun build(listener: SettingsListener): SettingsRouting
}
