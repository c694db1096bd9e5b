/*
 * Joins the rendering side and the child-screen hosting side into one view type.
 */
package com.evlevo.sample.groceries

interface GroceriesView : GroceriesViewable, GroceriesViewControllable
