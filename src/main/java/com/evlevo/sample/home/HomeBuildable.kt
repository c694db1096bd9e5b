package com.evlevo.sample.home

/**
 * Builder interface for Home module.
 */
interface HomeBuildable {
  /**
   * Each call yields a new Home routing that reports to listener.
   */
  fun build(listener: HomeListener): HomeRouting
}
