/*
 * Lists what a parent must supply to build the calendar unit: a factory for its views and an
 * authenticated API client for its service.
 */
package com.evlevo.sample.calendar

import com.evlevo.Dependency
import com.evlevo.sample.services.AuthenticatedApiClient

interface CalendarDependency : Dependency {
    val calendarViewFactory: CalendarViewFactory
    val authenticatedApiClient: AuthenticatedApiClient
}
