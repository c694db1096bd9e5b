/*
 * Lets the parent react to logout, account deletion and household changes.
 */
package com.evlevo.sample.home

interface HomeListener {
  fun didRequestLogout(interactor: HomeInteractable)
  fun didRequestDeleteAccount(interactor: HomeInteractable)
  fun didChangeHousehold(interactor: HomeInteractable)
}
