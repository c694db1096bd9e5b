package com.evlevo

/**
 * Marker for a view that a router can show, hide, or hand to its parent.
 */
interface ViewControllable
