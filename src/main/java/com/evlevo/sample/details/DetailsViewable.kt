/*
 * The view side the presenter renders into, whose delegate receives user events.
 */
package com.evlevo.sample.details

import com.evlevo.ViewControllable

interface DetailsViewable : ViewControllable {

    var delegate: DetailsViewDelegate?

    fun renderDetails(viewModel: DetailsViewModel)
}
