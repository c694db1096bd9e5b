/*
 * Joins the viewable and controllable roles so one object serves both presenter and router.
 */
package com.evlevo.sample.editgroceryitem

interface EditGroceryItemView : EditGroceryItemViewable, EditGroceryItemViewControllable
