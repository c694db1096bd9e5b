package com.evlevo.sample.groceries

/**
 * Callbacks from the groceries Interactor to its parent.
 */
interface GroceriesListener
