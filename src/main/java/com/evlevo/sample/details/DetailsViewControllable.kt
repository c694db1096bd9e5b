/*
 * Lets the router add a tab view to the details screen under a key and title.
 */
package com.evlevo.sample.details

import com.evlevo.ViewControllable
import com.evlevo.sample.details.tab.DetailTabViewControllable

interface DetailsViewControllable : ViewControllable {

    fun addTab(key: String, title: String, view: DetailTabViewControllable)
}
