package com.evlevo.sample.sampledetail

import com.evlevo.Dependency

/** Dependency of the SampleDetail RIB. */
interface SampleDetailDependency : Dependency {
    /** Provides the factory used to create the detail's view. */
    val sampleDetailViewFactory: SampleDetailViewFactory
}
