/*
 * One latitude and longitude pair; data class equality compares both coordinates.
 */
package com.evlevo.sample.services

data class TrailPoint(val latitude: Double, val longitude: Double)
