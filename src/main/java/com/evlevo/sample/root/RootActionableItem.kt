package com.evlevo.sample.root

import com.evlevo.Interactable
import com.evlevo.sample.main.MainActionableItem

// -- RootActionableItem: Entry point for external callers --
// Exposes only waitForLogin(), without access to the full interactor surface.

interface RootActionableItem : Interactable {

    // Suspends until the user has completed login, then returns the MainActionableItem.
    suspend fun waitForLogin(): MainActionableItem
}
