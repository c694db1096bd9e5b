package com.evlevo.sample.services

/** Authorization as the UI needs it. */
enum class LocationAuthStatus { NOT_DETERMINED, DENIED, RESTRICTED, WHEN_IN_USE, ALWAYS }
