/*
 * Turns the parent's SettingsDependency into what the Settings scope and its three child scopes
 * need. The service values are read once, at construction. The child view factories and child
 * builders are getters, so each read asks the settings view factory again or constructs a new
 * builder over this component.
 */
package com.evlevo.sample.settings

import com.evlevo.Component
import com.evlevo.sample.household.HouseholdBuildable
import com.evlevo.sample.household.HouseholdBuilder
import com.evlevo.sample.household.HouseholdDependency
import com.evlevo.sample.household.HouseholdViewFactory
import com.evlevo.sample.manageplaces.ManagePlacesBuildable
import com.evlevo.sample.manageplaces.ManagePlacesBuilder
import com.evlevo.sample.manageplaces.ManagePlacesDependency
import com.evlevo.sample.manageplaces.ManagePlacesViewFactory
import com.evlevo.sample.paywall.PaywallBuildable
import com.evlevo.sample.paywall.PaywallBuilder
import com.evlevo.sample.paywall.PaywallDependency
import com.evlevo.sample.paywall.PaywallViewFactory
import com.evlevo.sample.services.AuthenticatedApiClient
import com.evlevo.sample.services.CrashDetectionServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.LocationServiceInterface
import com.evlevo.sample.services.SessionManagerInterface

/**
 * The [SettingsComponent] is responsible for satisfying the dependencies of the [SettingsRouter],
 * [SettingsInteractor]. In addition, it implements the dependencies of its children
 * ([HouseholdDependency], [ManagePlacesDependency], [PaywallDependency]).
 */
internal class SettingsComponent(
    dependency: SettingsDependency,
) : Component<SettingsDependency>(dependency),

    HouseholdDependency,
    ManagePlacesDependency,
    PaywallDependency {

    val viewFactory: SettingsViewFactory = dependency.settingsViewFactory
    val sessionManager: SessionManagerInterface = dependency.sessionManager
    /**
     * This is an override because a child dependency interface declares it, and the interactor is
     * handed this same reference.
     */
    override val entitlementService: EntitlementServiceInterface = dependency.entitlementService
    val crashDetectionService: CrashDetectionServiceInterface = dependency.crashDetectionService
    /**
     * Settings does not use this itself; it is passed through to the child dependencies that
     * declare it.
     */
    override val locationService: LocationServiceInterface = dependency.locationService
    override val authenticatedApiClient: AuthenticatedApiClient = dependency.authenticatedApiClient

    /**
     * This is a getter rather than a stored value, so each access calls the settings view factory
     * again and repeated reads may return distinct child factories.
     */
    override val householdViewFactory: HouseholdViewFactory get() = viewFactory.householdViewFactory()
    /**
     * Each read constructs a new HouseholdBuilder. SettingsBuilder reads it once and gives that
     * instance to the router, which reuses it for every routeToHousehold.
     */
    val householdBuilder: HouseholdBuildable get() = HouseholdBuilder(this)

    override val managePlacesViewFactory: ManagePlacesViewFactory get() = viewFactory.managePlacesViewFactory()
    val managePlacesBuilder: ManagePlacesBuildable get() = ManagePlacesBuilder(this)

    override val paywallViewFactory: PaywallViewFactory get() = viewFactory.paywallViewFactory()
    val paywallBuilder: PaywallBuildable get() = PaywallBuilder(this)
}
