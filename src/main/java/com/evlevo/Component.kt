package com.evlevo

/**
 * Base for every RIB component: holds the parent's dependency it derives its own scope from.
 */
abstract class Component<D : Dependency>(val dependency: D)
