package com.evlevo.sample.services

import kotlinx.coroutines.flow.Flow

/** Account-deletion endpoint. */
interface UserAccountServiceInterface {
    /** Deletes the signed-in user's account (DELETE /account). */
    fun deleteAccount(): Flow<Unit>
}
