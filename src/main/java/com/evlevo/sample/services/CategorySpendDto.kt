/*
 * Serializable wire form of one category's spending, in cents.
 */
package com.evlevo.sample.services

import kotlinx.serialization.Serializable

@Serializable
internal data class CategorySpendDto(val category: String, val spentCents: Int)
