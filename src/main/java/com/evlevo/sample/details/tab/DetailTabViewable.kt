/*
 * The builder sets delegate to the presenter, and renderTab receives each view model the presenter
 * produces.
 */
package com.evlevo.sample.details.tab

import com.evlevo.ViewControllable

interface DetailTabViewable : ViewControllable {

  var delegate: DetailTabViewDelegate?

  fun renderTab(viewModel: DetailTabViewModel)
}
