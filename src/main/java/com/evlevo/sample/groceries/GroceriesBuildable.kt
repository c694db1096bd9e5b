/*
 * Declares how a groceries unit is built from a listener into its routing.
 */
package com.evlevo.sample.groceries

interface GroceriesBuildable {

    fun build(listener: GroceriesListener): GroceriesRouting

}
