package com.evlevo

/**
 * Base for every RIB builder: holds the parent's dependency.
 */
abstract class Builder<D : Dependency>(val dependency: D)
