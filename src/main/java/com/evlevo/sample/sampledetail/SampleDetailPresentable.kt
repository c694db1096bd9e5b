/*
 * Lets the interactor ask the presenter to show the detail content.
 */
package com.evlevo.sample.sampledetail

interface SampleDetailPresentable {
    fun presentDetail()
}
