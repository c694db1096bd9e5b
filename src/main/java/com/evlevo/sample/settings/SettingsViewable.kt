/*
 * View side of settings: holds a nullable delegate for user events and renders a view model.
 */
package com.evlevo.sample.settings

import com.evlevo.ViewControllable

interface SettingsViewable : ViewControllable {
    var delegate: SettingsViewDelegate?
    fun renderSettings(viewModel: SettingsViewModel)
}
