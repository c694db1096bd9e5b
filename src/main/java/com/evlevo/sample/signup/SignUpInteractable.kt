/*
 * Interactor side that the router sees; the router assigns itself here when it is constructed.
 */
package com.evlevo.sample.signup

import com.evlevo.Interactable

interface SignUpInteractable : Interactable { var router: SignUpRouting? }
