package com.evlevo.sample.services

/** The item a Details subtree shows. */
data class Item(
    val id: String,
    val name: String,
    val detail: String,
    val value: String,
)
