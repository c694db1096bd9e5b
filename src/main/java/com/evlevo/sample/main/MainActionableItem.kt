/*
 * Declares three suspending show actions that outside code can invoke on Main.
 */
package com.evlevo.sample.main

import com.evlevo.Interactable

interface MainActionableItem : Interactable {

    suspend fun showHome()

    suspend fun showBudget()

    suspend fun showDefault()
}
