package com.evlevo

/**
 * Marker for what a RIB needs from its parent scope.
 */
interface Dependency
