/*
 * Lets the router attach itself to the interactor after both are built.
 */
package com.evlevo.sample.locationmap

import com.evlevo.Interactable

interface LocationMapInteractable : Interactable {
    var router: LocationMapRouting?
}
