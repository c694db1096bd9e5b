package com.evlevo.sample.settings

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthenticatedApiClient
import com.evlevo.sample.services.CrashDetectionServiceInterface
import com.evlevo.sample.services.EntitlementServiceInterface
import com.evlevo.sample.services.LocationServiceInterface
import com.evlevo.sample.services.SessionManagerInterface

/**
 * The interface for Settings to declare its dependencies.
 *
 * At the very least dependent Scopes will have access to the [SettingsViewFactory].
 * In addition, any dependencies your Scope's Interactor has will also be exposed
 * here.
 */
interface SettingsDependency : Dependency {
    /**
     * SettingsComponent reads each of these once. locationService and authenticatedApiClient are
     * only passed on to satisfy child dependencies.
     */
    val settingsViewFactory: SettingsViewFactory
    val sessionManager: SessionManagerInterface
    val entitlementService: EntitlementServiceInterface
    val crashDetectionService: CrashDetectionServiceInterface
    val locationService: LocationServiceInterface
    val authenticatedApiClient: AuthenticatedApiClient
}
