/*
 * Lets the grocery list logic open and close the add and edit screens; editing takes the full item
 * to prefill.
 */
package com.evlevo.sample.groceries

import com.evlevo.ViewableRouting
import com.evlevo.sample.services.GroceryItem

interface GroceriesRouting : ViewableRouting {
    val viewControllable: GroceriesViewControllable
    fun routeToAddItem()
    fun routeAwayFromAddItem()
    fun routeToEditItem(item: GroceryItem)
    fun routeAwayFromEditItem()
}
