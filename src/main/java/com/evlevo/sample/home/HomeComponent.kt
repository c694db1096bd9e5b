/*
 * Scopes Home's dependencies. It forwards the parent's shared services and creates budget,
 * calendar and groceries services on top of the authenticated client. It also serves as the
 * dependency object for the sample detail, location map, settings and paywall children. Stored
 * properties are fixed when the component is constructed, while the child view factory and builder
 * properties are getters that do fresh work on each read.
 */
package com.evlevo.sample.home

import com.evlevo.Component
import com.evlevo.sample.locationmap.LocationMapBuildable
import com.evlevo.sample.locationmap.LocationMapBuilder
import com.evlevo.sample.locationmap.LocationMapDependency
import com.evlevo.sample.locationmap.LocationMapViewFactory
import com.evlevo.sample.paywall.PaywallBuildable
import com.evlevo.sample.paywall.PaywallBuilder
import com.evlevo.sample.paywall.PaywallDependency
import com.evlevo.sample.paywall.PaywallViewFactory
import com.evlevo.sample.sampledetail.SampleDetailBuildable
import com.evlevo.sample.sampledetail.SampleDetailBuilder
import com.evlevo.sample.sampledetail.SampleDetailDependency
import com.evlevo.sample.sampledetail.SampleDetailViewFactory
import com.evlevo.sample.services.AuthenticatedApiClient
import com.evlevo.sample.services.BudgetService
import com.evlevo.sample.services.BudgetServiceInterface
import com.evlevo.sample.services.CalendarService
import com.evlevo.sample.services.CalendarServiceInterface
import com.evlevo.sample.services.CrashDetectionServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.GroceriesService
import com.evlevo.sample.services.GroceriesServiceInterface
import com.evlevo.sample.services.LocationServiceInterface
import com.evlevo.sample.services.SessionManagerInterface
import com.evlevo.sample.settings.SettingsBuildable
import com.evlevo.sample.settings.SettingsBuilder
import com.evlevo.sample.settings.SettingsDependency
import com.evlevo.sample.settings.SettingsViewFactory

/**
 * Component for the Home module.
 */
class HomeComponent(
  dependency: HomeDependency
) : Component<HomeDependency>(dependency),
  SampleDetailDependency,
  LocationMapDependency,
  SettingsDependency,
  PaywallDependency {

  /**
   * Also the source of each child's view factory, which the override getters request again on
   * every read.
   */
  val viewFactory: HomeViewFactory = dependency.homeViewFactory

  override val sessionManager: SessionManagerInterface = dependency.sessionManager

  override val authenticatedApiClient: AuthenticatedApiClient = dependency.authenticatedApiClient

  override val entitlementService: EntitlementServiceInterface = dependency.entitlementService

  override val crashDetectionService: CrashDetectionServiceInterface = dependency.crashDetectionService

  override val locationService: LocationServiceInterface = dependency.locationService

  /**
   * These three services are built once per component, so each HomeBuilder.build call gets its own
   * instances, and all three share the parent's single authenticated client.
   */
  val budgetService: BudgetServiceInterface = BudgetService(dependency.authenticatedApiClient)
  val calendarService: CalendarServiceInterface = CalendarService(dependency.authenticatedApiClient)
  val groceriesService: GroceriesServiceInterface = GroceriesService(dependency.authenticatedApiClient)

  // SampleDetailDependency implementation
  override val sampleDetailViewFactory: SampleDetailViewFactory
    get() = viewFactory.sampleDetailViewFactory()

  /**
   * A getter rather than a stored value: every read creates a new child builder that is passed
   * this component, so the child sees the same forwarded services as Home.
   */
  val sampleDetailBuilder: SampleDetailBuildable
    get() = SampleDetailBuilder(this)

  // LocationMapDependency implementation
  override val locationMapViewFactory: LocationMapViewFactory
    get() = viewFactory.locationMapViewFactory()

  /**
   * Like the other builder getters, each read makes a new instance bound to this component.
   */
  val locationMapBuilder: LocationMapBuildable
    get() = LocationMapBuilder(this)

  // SettingsDependency implementation
  override val settingsViewFactory: SettingsViewFactory
    get() = viewFactory.settingsViewFactory()

  val settingsBuilder: SettingsBuildable
    get() = SettingsBuilder(this)

  // PaywallDependency implementation
  override val paywallViewFactory: PaywallViewFactory
    get() = viewFactory.paywallViewFactory()

  val paywallBuilder: PaywallBuildable
    get() = PaywallBuilder(this)
}
