/*
 * Requires the parent to supply the factory that creates tab views.
 */
package com.evlevo.sample.details.tab

import com.evlevo.Dependency

interface DetailTabDependency : Dependency {

  val detailTabViewFactory: DetailTabViewFactory
}
