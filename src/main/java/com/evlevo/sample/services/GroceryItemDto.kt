/*
 * Serializable grocery entry; absent quantity becomes empty, absent checked becomes false.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class GroceryItemDto(
  val id: String,
  val name: String,
  val quantity: String = "",
  val checked: Boolean = false,
)
