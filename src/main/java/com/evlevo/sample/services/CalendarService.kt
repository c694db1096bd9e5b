/*
 * Wraps the calendar's event endpoints behind CalendarServiceInterface. Each method sends one Ktor
 * request through the injected client, checks the HTTP status, and decodes the JSON into
 * CalendarEventDto values, which it maps to CalendarEvent. A rejected status becomes an
 * IllegalStateException whose message comes from failure. The two exceptions are upcoming, which
 * returns an empty list instead, and event, which returns null for 404. The client is the only
 * state the service holds.
 */
package com.evlevo.sample.services

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.Serializable

/**
 * Mirrors the wire JSON; time and notes default to empty so responses that omit them still decode.
 */
@Serializable
internal data class CalendarEventDto(
    val id: String,
    val title: String,
    val date: String,
    val time: String = "",
    val notes: String = "",
)

private fun CalendarEventDto.toDomain() = CalendarEvent(
    id    = id, title = title, date = date, time = time, notes = notes
)

class CalendarService(private val api: AuthenticatedApiClient) : CalendarServiceInterface {
    override suspend fun upcoming(): List<CalendarEvent> {
        val response =
            api.http.get {
                url(api.url("/events?upcoming=1"))
            }
        // Unlike fetch, any status other than 200, including 401, yields an empty list instead of
        // an exception.
        return if (response.status == HttpStatusCode.OK) {
            response.body<List<CalendarEventDto>>().map { it.toDomain() }
        } else {
            emptyList()
        }
    }

    override suspend fun fetch(): List<CalendarEvent> {
        val response =
            api.http.get {
                url(api.url("/events"))
            }
        if (response.status != HttpStatusCode.OK) throw failure(response.status, "Couldn't load your calendar")
        return response.body<List<CalendarEventDto>>().map { it.toDomain() }
    }

    override suspend fun event(id: String): CalendarEvent? {
        val response =
            api.http.get {
                url(api.url("/events/$id"))
            }
        // 404 is treated as a normal outcome, so a missing event comes back as null rather than an
        // error.
        if (response.status == HttpStatusCode.NotFound) return null
        if (response.status != HttpStatusCode.OK) throw failure(response.status, "Couldn't load the event")
        return response.body<CalendarEventDto>().toDomain()
    }

    override suspend fun add(title: String, date: String, time: String, notes: String) {
        val response =
            api.http.post {
                url(api.url("/events"))
                contentType(ContentType.Application.Json)
                // The request body carries the same four fields as update, so create and edit send
                // identical shapes.
                setBody(EventBodyDto(title, date, time, notes))
            }
        // Both 201 and 200 count as a successful create.
        if (response.status != HttpStatusCode.Created && response.status != HttpStatusCode.OK) {
            throw failure(response.status, "Couldn't save the event")
        }
    }

    override suspend fun update(
        id: String,
        title: String,
        date: String,
        time: String,
        notes: String,
    ) {
        val response =
            api.http.put {
                url(api.url("/events/$id"))
                contentType(ContentType.Application.Json)
                setBody(EventBodyDto(title, date, time, notes))
            }
        if (response.status != HttpStatusCode.OK) throw failure(response.status, "Couldn't save the event")
    }

    override suspend fun delete(id: String) {
        val response =
            api.http.delete {
                url(api.url("/events/$id"))
            }
        // Either 204 or 200 counts as a successful delete.
        if (response.status != HttpStatusCode.NoContent && response.status != HttpStatusCode.OK) {
            throw failure(response.status, "Couldn't delete the event")
        }
    }

    /**
     * Builds but does not throw the exception; callers throw it. 401 and 422 get fixed messages,
     * and other codes append the status to the fallback, e.g. a 500 in fetch gives "Couldn't load
     * your calendar (500).".
     */
    private fun failure(
        status: HttpStatusCode,
        fallback: String,
    ): Throwable =
        IllegalStateException(
            when (status) {
                HttpStatusCode.Unauthorized -> "Your session expired. Please sign in again."
                HttpStatusCode.UnprocessableEntity -> "Please check the details and try again."
                else -> "$fallback (${status.value})."
            },
        )
}
