/*
 * Lists what a parent supplies to build the landing unit: auth and analytics services plus a view
 * factory.
 */
package com.evlevo.sample.landing

import com.evlevo.Dependency
import com.evlevo.sample.services.AnalyticsServiceInterface
import com.evlevo.sample.services.AuthServiceInterface

interface LandingDependency : Dependency {
    val authService: AuthServiceInterface
    val analyticsService: AnalyticsServiceInterface
    val landingViewFactory: LandingViewFactory
}
