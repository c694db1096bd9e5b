package com.evlevo.sample.services

/**
 * Anonymous visits and product events.
 */
interface AnalyticsServiceInterface {
    fun startVisit()
    fun track(name: String, properties: Map<String, String> = emptyMap())
}
