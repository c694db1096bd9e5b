package com.evlevo.sample.navigation

import com.evlevo.Workflow
import com.evlevo.sample.root.RootActionableItem

/**
 * Workflow that opens the main flow of the app.
 *
 * Steps:
 *  1. [RootActionableItem.waitForLogin] — suspends until the user has logged in
 *  2. showDefault on the resulting main actionable item — opens the default content
 */
class OpenRootWorkflow : Workflow<RootActionableItem>() {

    override suspend fun execute(rootActionableItem: RootActionableItem) {
        // Suspends here until the user has logged in.
        val mainActionableItem = rootActionableItem.waitForLogin()

        // Runs only after waitForLogin returns, so the default content never opens before the user
        // has logged in.
        mainActionableItem.showDefault()
    }
}
