/*
 * Lets the router register itself with the interactor once the router is created.
 */
package com.evlevo.sample.sampledetail

import com.evlevo.Interactable

interface SampleDetailInteractable : Interactable {
    var router: SampleDetailRouting?
}
