package com.evlevo.sample.addgroceryitem

/**
 * AddGroceryItem view interface
 */
interface AddGroceryItemView : AddGroceryItemViewable, AddGroceryItemViewControllable
