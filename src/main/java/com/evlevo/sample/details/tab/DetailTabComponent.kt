/*
 * Exposes the view factory, read from the dependency once at construction.
 */
package com.evlevo.sample.details.tab

import com.evlevo.Component

class DetailTabComponent(dependency: DetailTabDependency) : Component<DetailTabDependency>(dependency) {

  val viewFactory: DetailTabViewFactory = dependency.detailTabViewFactory
}
