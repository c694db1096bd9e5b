/*
 * Lets a parent build the SampleDetail RIB, passing the listener that receives its close requests.
 */
package com.evlevo.sample.sampledetail

interface SampleDetailBuildable {
    fun build(listener: SampleDetailListener): SampleDetailRouting
}
