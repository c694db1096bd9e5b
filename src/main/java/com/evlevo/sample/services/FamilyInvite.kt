/*
 * Pairs an invite code with its expiry, both kept as plain strings.
 */
package com.evlevo.sample.services

data class FamilyInvite(
    val code: String,
    val expiresAt: String,
)
