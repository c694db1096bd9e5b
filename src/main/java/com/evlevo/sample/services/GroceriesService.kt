package com.evlevo.sample.services

/**
 * This is a one-to-one field copy that is private to this file.
 */
private fun GroceryItemDto.toDomain() = GroceryItem(id = id, name = name, quantity = quantity, checked = checked)
