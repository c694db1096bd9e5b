package com.evlevo.sample.services

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.Serializable

@Serializable
internal data class FamilyMemberDto(
    val userId: String,
    val name: String,
    val role: String,
    val isYou: Boolean,
)

private fun FamilyMemberDto.toDomain(): FamilyMember = FamilyMember(
  userId = userId, name = name, role = role, isYou = isYou
)

/**
 * A missing entitlement gives isPremium = false, so callers can't tell an absent entitlement from
 * a non-premium one.
 */
private fun FamilyDto.toDomain(): Family = Family(
  id = id,
  name = name,
  myRole = myRole,
  members = members.map { it.toDomain() },
  isPremium = entitlement?.isPremium ?: false,
)

/**
 * Client side of the household API: loading the user's household, renaming it, creating and
 * accepting invitations, leaving, and removing members. Every method goes through
 * [AuthenticatedApiClient.http].
 *
 * HTTP errors are surfaced as an [IllegalStateException] carrying a short user-facing message,
 * read from the backend's error body when present, otherwise a status-based fallback.
 */
class FamilyService(private val api: AuthenticatedApiClient) : FamilyServiceInterface {

    override suspend fun family(): Family {
        val response = api.http.get { url(api.url("/household")) }
        // Only 200 counts as success. A body that then fails to decode as FamilyDto throws from
        // body() directly, not through serverError.
        if (response.status != HttpStatusCode.OK) throw response.serverError("Couldn't load your household")
        return response.body<FamilyDto>().toDomain()
    }

    override suspend fun rename(name: String): Family {
        val response = api.http.patch {
            url(api.url("/household"))
            contentType(ContentType.Application.Json)
            setBody(RenameBodyDto(name))
        }
        if (response.status != HttpStatusCode.OK) throw response.serverError("Couldn't rename the household")
        return response.body<FamilyDto>().toDomain()
    }

    override suspend fun createInvite(): FamilyInvite {
        val response = api.http.post { url(api.url("/household/invitations")) }
        // Both 201 and 200 count as success; any other status, such as 204, throws.
        if (response.status != HttpStatusCode.Created && response.status != HttpStatusCode.OK) {
            throw response.serverError("Couldn't create an invite")
        }
        val dto: InviteDto = response.body()
        return FamilyInvite(dto.code, dto.expiresAt)
    }

    override suspend fun acceptInvite(code: String): Family {
        val response = api.http.post {
            url(api.url("/household/invitations/accept"))
            contentType(ContentType.Application.Json)
            setBody(AcceptBodyDto(code))
        }
        if (response.status != HttpStatusCode.OK) throw response.serverError("Couldn't join the household")
        return response.body<FamilyDto>().toDomain()
    }

    override suspend fun leave(): Family {
        val response = api.http.post { url(api.url("/household/leave")) }
        if (response.status != HttpStatusCode.OK) throw response.serverError("Couldn't leave the household")
        return response.body<FamilyDto>().toDomain()
    }

    override suspend fun removeMember(userId: String): Family {
        // userId is put into the path unchanged.
        val response = api.http.delete { url(api.url("/household/members/$userId")) }
        if (response.status != HttpStatusCode.OK) throw response.serverError("Couldn't remove that member")
        return response.body<FamilyDto>().toDomain()
    }

    // The ErrorDto read is wrapped in runCatching, so a body that isn't JSON or lacks the field
    // falls back to status-based text. For example, a 500 on rename gives "Couldn't rename the
    // household (500)."
    private suspend fun HttpResponse.serverError(fallback: String): Throwable = IllegalStateException(
        runCatching { body<ErrorDto>().error }.getOrNull()
            ?: when (status) {
                // 401 and 403 replace the per-call fallback, so these messages never name the
                // action that failed.
                HttpStatusCode.Unauthorized -> "Your session expired. Please sign in again."
                HttpStatusCode.Forbidden -> "Only the owner can do that."
                else -> "$fallback (${status.value})."
            },
    )
}
