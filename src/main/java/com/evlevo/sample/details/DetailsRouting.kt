/*
 * Routes the details screen to one of its tabs for a given item.
 */
package com.evlevo.sample.details

import com.evlevo.ViewableRouting
import com.evlevo.sample.services.Item

interface DetailsRouting : ViewableRouting {

    val viewControllable: DetailsViewControllable

    fun routeToOverview(item: Item)

    fun routeToPerformance(item: Item)
}
