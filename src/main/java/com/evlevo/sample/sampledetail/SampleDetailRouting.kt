/*
 * Gives the parent typed access to the detail's view controllable.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.ViewableRouting

interface SampleDetailRouting : ViewableRouting {
    val viewControllable: SampleDetailViewControllable
}
