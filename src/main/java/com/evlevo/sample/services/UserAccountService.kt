/*
 * Each collection of the returned flow sends one DELETE to /account and emits a single Unit on
 * success.
 */
package com.evlevo.sample.services

import io.ktor.client.request.delete
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserAccountService(
    private val api: AuthenticatedApiClient,
) : UserAccountServiceInterface {

    override fun deleteAccount(): Flow<Unit> = flow {
        val response = api.http.delete(api.url("/account"))
        // Only 204 or 200 succeed; any other status throws, failing the flow before emit.
        if (response.status != HttpStatusCode.NoContent && response.status != HttpStatusCode.OK) {
            throw IllegalStateException("Couldn't delete your account (${response.status.value}). Please try again.")
        }
        emit(Unit)
    }
}
