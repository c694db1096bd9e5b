/*
 * Creates the details view and the factory for its tab views.
 */
package com.evlevo.sample.details

import com.evlevo.sample.details.tab.DetailTabViewFactory

interface DetailsViewFactory {

    fun create(): DetailsView

    fun detailTabViewFactory(): DetailTabViewFactory
}
