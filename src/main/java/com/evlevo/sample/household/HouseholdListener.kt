/*
 * Callbacks Household uses to tell its parent about changes or closing.
 */
package com.evlevo.sample.household

interface HouseholdListener {
    fun didChangeFamily(interactor: HouseholdInteractable)
    fun didRequestClose(interactor: HouseholdInteractable)
}
