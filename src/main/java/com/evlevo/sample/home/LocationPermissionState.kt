/*
 * Names the three location-permission states a HomeViewModel carries, which starts at PRIMING by
 * default.
 */
package com.evlevo.sample.home

enum class LocationPermissionState { PRIMING, GRANTED, DENIED }
