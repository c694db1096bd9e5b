/*
 * Calls the groceries REST endpoints through the authenticated client, one request per method, and
 * turns any unexpected status into an IllegalStateException whose message can be shown to a user.
 * Only fetch reads a body, mapping GroceryItemDto rows to GroceryItem. add and update send JSON
 * bodies, and the three delete calls accept either 200 or 204. The service keeps no state between
 * calls, so they may run in any order.
 */
package com.evlevo.sample.services

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

/**
 * Copies the fields one to one, with no defaults or checks added here.
 */
private fun GroceryItemDto.toDomain() = GroceryItem(id = id, name = name, quantity = quantity, checked = checked)

/**
 * Groceries client. REST shape: GET /groceries, POST /groceries,
 * PUT /groceries/{id}, DELETE /groceries/{id}, DELETE /groceries/completed, DELETE /groceries.
 */
class GroceriesService(
    private val api: AuthenticatedApiClient,
) : GroceriesServiceInterface {

    override suspend fun fetch(): List<GroceryItem> {
        val response = api.http.get(api.url("/groceries"))
        if (response.status != HttpStatusCode.OK) {
            throw failure(response.status, "Couldn't load your list")
        }
        // The body is decoded only after the status check, so an error response is never parsed as
        // a list.
        val dtos: List<GroceryItemDto> = response.body()
        return dtos.map { it.toDomain() }
    }

    override suspend fun add(name: String, quantity: String) {
        val response = api.http.post(api.url("/groceries")) {
            contentType(ContentType.Application.Json)
            setBody(CreateBodyDto(name, quantity))
        }
        // Both 201 and 200 count as success; any other status, such as 400, throws.
        if (response.status != HttpStatusCode.Created && response.status != HttpStatusCode.OK) {
            throw failure(response.status, "Couldn't add the item")
        }
    }

    override suspend fun update(id: String, name: String, quantity: String, checked: Boolean) {
        val response = api.http.put(api.url("/groceries/$id")) {
            contentType(ContentType.Application.Json)
            // Named arguments keep name and quantity, both Strings, from being swapped.
            setBody(UpdateBodyDto(name = name, quantity = quantity, checked = checked))
        }
        if (response.status != HttpStatusCode.OK) {
            throw failure(response.status, "Couldn't update the item")
        }
    }

    override suspend fun delete(id: String) {
        val response = api.http.delete(api.url("/groceries/$id"))
        if (response.status != HttpStatusCode.NoContent && response.status != HttpStatusCode.OK) {
            throw failure(response.status, "Couldn't delete the item")
        }
    }

    override suspend fun clearCompleted() {
        // Accepts the same statuses as delete; only the path separates it from clearAll.
        val response = api.http.delete(api.url("/groceries/completed"))
        if (response.status != HttpStatusCode.NoContent && response.status != HttpStatusCode.OK) {
            throw failure(response.status, "Couldn't clear completed items")
        }
    }

    override suspend fun clearAll() {
        val response = api.http.delete(api.url("/groceries"))
        if (response.status != HttpStatusCode.NoContent && response.status != HttpStatusCode.OK) {
            throw failure(response.status, "Couldn't clear the list")
        }
    }

    // Picks the message by status: 401 and 422 get fixed texts, and any other status appends its
    // code to the fallback, so 500 during fetch gives "Couldn't load your list (500).".
    private fun failure(status: HttpStatusCode, fallback: String): Throwable = IllegalStateException(
        when (status) {
            HttpStatusCode.Unauthorized -> "Your session expired. Please sign in again."
            HttpStatusCode.UnprocessableEntity -> "Please check the details and try again."
            else -> "$fallback (${status.value})."
        }
    )
}
