package com.evlevo.sample.addgroceryitem

/**
 * Public interface for building the AddGroceryItem RIB
 */
interface AddGroceryItemBuildable {
    /**
     * Creates a new instance of the AddGroceryItem RIB
     *
     * @param listener The listener for AddGroceryItem events
     * @return A fully configured AddGroceryItemRouting instance
     */
    fun build(listener: AddGroceryItemListener): AddGroceryItemRouting
}
