package com.evlevo.sample.sampledetail

/** Listener for the SampleDetail RIB's parent. */
interface SampleDetailListener {
    /**
     * Asks the listener to close this RIB, passing its interactor.
     */
    fun didRequestClose(interactor: SampleDetailInteractable)
}
