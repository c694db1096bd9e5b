/*
 * Takes the view factory from the dependency so the builder can create the detail view.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.Component

class SampleDetailComponent(
    dependency: SampleDetailDependency
) : Component<SampleDetailDependency>(dependency) {

    val viewFactory: SampleDetailViewFactory = dependency.sampleDetailViewFactory
}
