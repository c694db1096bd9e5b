/*
 * Lets the router attach itself to the interactor after construction.
 */
package com.evlevo.sample.joinfamily

import com.evlevo.Interactable

interface JoinFamilyInteractable : Interactable {
    var router: JoinFamilyRouting?
}
