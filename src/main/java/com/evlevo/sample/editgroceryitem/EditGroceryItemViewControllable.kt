package com.evlevo.sample.editgroceryitem

import com.evlevo.ViewControllable

/**
 * The contract for a [com.evlevo.ViewControllable] that displays the edit item screen.
 */
interface EditGroceryItemViewControllable : ViewControllable
