package com.evlevo.sample.addgroceryitem

import com.evlevo.ViewableRouting

/**
 * Public interface for AddGroceryItem routing
 */
interface AddGroceryItemRouting : ViewableRouting {
    /**
     * Exposes the view passed to the router, typed for this RIB.
     */
    val viewControllable: AddGroceryItemViewControllable
}
