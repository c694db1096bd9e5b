/*
 * Interactor contract with a settable router, assigned when the router is constructed.
 */
package com.evlevo.sample.login

import com.evlevo.Interactable

interface LoginInteractable : Interactable {
    var router: LoginRouting?
}
