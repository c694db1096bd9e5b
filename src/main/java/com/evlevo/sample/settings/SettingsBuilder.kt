/*
 * Wires one Settings scope. A component supplies the view and the services, and build links view,
 * presenter, interactor and router into one chain.
 */
package com.evlevo.sample.settings

import com.evlevo.Builder

class SettingsBuilder(
    dependency: SettingsDependency,
) : Builder<SettingsDependency>(dependency), SettingsBuildable {

    override fun build(listener: SettingsListener): SettingsRouting {
        val component = SettingsComponent(dependency)
        val view = component.viewFactory.create()
        val presenter = SettingsPresenter(view = view)
        val interactor = SettingsInteractor(
            presenter = presenter,
            sessionManager = component.sessionManager,
            entitlementService = component.entitlementService,
            crashDetectionService = component.crashDetectionService,
        ).also { it.listener = listener }
        // The presenter calls the interactor through this listener with null-safe calls, so if it
        // were left unset every tap would be dropped silently.
        presenter.listener = interactor
        view.delegate = presenter

        // The router's init stores itself in the interactor's router field, so the interactor's
        // routing calls only take effect once this constructor has run.
        return SettingsRouter(
            interactor = interactor,
            view = view,
            householdBuilder = component.householdBuilder,
            managePlacesBuilder = component.managePlacesBuilder,
            paywallBuilder = component.paywallBuilder,
        )
    }
}
