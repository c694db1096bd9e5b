/*
 * Lets the router attach itself to the interactor after both exist.
 */
package com.evlevo.sample.details.tab

import com.evlevo.Interactable

interface DetailTabInteractable : Interactable {

  var router: DetailTabRouting?
}
