package com.evlevo.sample.addgroceryitem

import com.evlevo.ViewControllable

/**
 * Controllable view interface for AddGroceryItem
 */
interface AddGroceryItemViewControllable : ViewControllable
