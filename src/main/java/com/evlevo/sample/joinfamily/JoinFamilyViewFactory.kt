package com.evlevo.sample.joinfamily

// Creates the view for this RIB.
interface JoinFamilyViewFactory {
    /**
     * Called once per build, before the presenter is created.
     */
    fun create(): JoinFamilyView
}
