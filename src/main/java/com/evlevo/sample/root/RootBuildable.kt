package com.evlevo.sample.root

// -- RootBuildable: Public factory interface for the Root scope --

interface RootBuildable {

    // Instantiates all Root scope components and returns the ready Router.
    fun build(): RootRouting
}
