// Stand-in for the app's REST backend (the real one can't be had here): serves exactly the requests in
// /work/shared/API.md from in-memory data, on 127.0.0.1. Settings (system property, else environment variable):
// backend.port / BACKEND_PORT (8080), backend.accessTtlSeconds / BACKEND_ACCESS_TTL_SECONDS (60),
// backend.inviteTtlSeconds / BACKEND_INVITE_TTL_SECONDS (604800, the seven days the invite card names).
// Run: mvn -q -B test-compile exec:java -Dexec.mainClass=com.evlevo.stubs.BackendStub
package com.evlevo.stubs

import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCallPipeline
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.routing
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

// ---- Wire shapes (field names are the app's DTO property names) ----
@Serializable private class Credentials(val email: String = "", val password: String = "", val name: String = "")
@Serializable private class TokenBody(val refreshToken: String = "")
@Serializable private class TokenPair(val accessToken: String, val refreshToken: String)
@Serializable private class LoginUser(val userId: String, val email: String)
@Serializable private class LoginResponse(val user: LoginUser, val accessToken: String, val refreshToken: String)
@Serializable private class SignUpResponse(val userId: String, val email: String, val accessToken: String, val refreshToken: String)
@Serializable private class ErrorBody(val error: String)
@Serializable private class NameBody(val name: String)
@Serializable private class CodeBody(val code: String)
@Serializable private class Invite(val code: String, val expiresAt: String)
@Serializable private class Entitlement(val isPremium: Boolean, val premiumUntil: String? = null)
@Serializable private class Member(val userId: String, val name: String, val role: String, val isYou: Boolean)
@Serializable private class Family(val id: String, val name: String, val myRole: String, val members: List<Member>, val entitlement: Entitlement)
@Serializable private data class Grocery(val id: String = "", val name: String, val quantity: String = "", val checked: Boolean = false)
@Serializable private data class Event(val id: String = "", val title: String, val date: String, val time: String = "", val notes: String = "")
@Serializable private data class Txn(
    val id: String = "", val amountCents: Int, val type: String, val category: String,
    val merchant: String? = null, val occurredOn: String, val note: String? = null,
)
@Serializable private class CategorySpend(val category: String, val spentCents: Int)
@Serializable private class TrendPoint(val month: String, val spentCents: Int, val incomeCents: Int)
@Serializable private class Summary(
    val month: String, val spentCents: Int, val incomeCents: Int, val netCents: Int,
    val byCategory: List<CategorySpend>, val trend: List<TrendPoint>,
)
@Serializable private data class Place(
    val id: String = "", val name: String, val address: String? = null,
    val latitude: Double, val longitude: Double, val radiusMeters: Int = 150,
)
@Serializable private class LocationPush(val latitude: Double, val longitude: Double, val speedMps: Double? = null, val timestampMs: Long? = null)
@Serializable private class MemberLocation(
    val userId: String, val name: String, val initial: String, val latitude: Double, val longitude: Double,
    val updatedAt: String, val isYou: Boolean,
)
@Serializable private class GeofenceEvent(
    val id: String, val userId: String, val memberName: String, val placeId: String, val placeName: String,
    val type: String, val occurredAtMs: Long,
)
@Serializable data class HistoryPoint(val latitude: Double, val longitude: Double, val speedMps: Double? = null, val recordedAt: String)
@Serializable data class Visit(
    val visitToken: String, val visitorToken: String, val userId: String?, val platform: String,
    val appVersion: String?, val buildNumber: String?,
)
@Serializable data class TrackedEvent(val name: String, val properties: Map<String, String>?, val time: String)
@Serializable data class EventBatch(
    val visitToken: String, val userId: String?, val platform: String, val appVersion: String?,
    val buildNumber: String?, val events: List<TrackedEvent>,
)

/**
 * The backend stand-in. Tests: `val server = BackendStub.start(port = 0)`, `server.port`, `server.stop()`,
 * `server.setPremium(emailOrHouseholdId, true)`; [visits], [analyticsEvents], [locationHistory] read what it kept.
 */
class BackendStub private constructor(private val accessTtlMs: Long, private val inviteTtlMs: Long) {
    private class User(val id: String, val email: String, val password: String, val name: String) {
        var householdId = ""
        val history = mutableListOf<HistoryPoint>()
        val inside = mutableSetOf<String>()
    }
    private class Household(val id: String, var name: String, var ownerId: String) {
        var premium = false
        val memberIds = mutableListOf<String>()
        val groceries = mutableListOf<Grocery>()
        val events = mutableListOf<Event>()
        val transactions = mutableListOf<Txn>()
        val places = mutableListOf<Place>()
        val geofence = mutableListOf<GeofenceEvent>()
    }

    private val lock = Mutex()
    private var seq = 0
    private val users = mutableMapOf<String, User>()
    private val households = mutableMapOf<String, Household>()
    private val accessTokens = mutableMapOf<String, Pair<String, Long>>() // token -> (userId, expiresAtMs)
    private val refreshTokens = mutableMapOf<String, String>() // token -> userId
    private val invites = mutableMapOf<String, Pair<String, Long>>() // code -> (householdId, expiresAtMs)
    private val visitLog = mutableListOf<Visit>()
    private val eventLog = mutableListOf<EventBatch>()
    private lateinit var server: EmbeddedServer<*, *>
    var port = 0
        private set

    fun stop() = server.stop(100, 1_000)

    /** The only way premium is ever granted: a test's own call. */
    fun setPremium(emailOrHouseholdId: String, premium: Boolean) = locked {
        val household = households[emailOrHouseholdId] ?: userByEmail(emailOrHouseholdId)?.let { households[it.householdId] }
        (household ?: error("No household for $emailOrHouseholdId")).premium = premium
    }

    fun visits(): List<Visit> = locked { visitLog.toList() }
    fun analyticsEvents(): List<EventBatch> = locked { eventLog.toList() }
    fun locationHistory(email: String): List<HistoryPoint> = locked { userByEmail(email)?.history?.toList().orEmpty() }

    private fun <T> locked(block: () -> T): T = runBlocking { lock.withLock { block() } }
    private fun now() = System.currentTimeMillis()
    private fun nextId(prefix: String) = "$prefix${++seq}"
    private fun token() = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
    private fun userByEmail(email: String) = users.values.find { it.email == email.trim().lowercase() }
    private fun householdOf(u: User) = households.getValue(u.householdId)

    private fun issue(u: User): TokenPair {
        val pair = TokenPair(token(), token())
        accessTokens[pair.accessToken] = u.id to now() + accessTtlMs
        refreshTokens[pair.refreshToken] = u.id
        return pair
    }

    /** Takes [u] out of its household: an emptied household goes, an owner who goes hands over to the next member. */
    private fun detach(u: User) {
        val from = households[u.householdId] ?: return
        from.memberIds.remove(u.id)
        if (from.memberIds.isEmpty()) {
            households.remove(from.id)
            invites.values.removeIf { it.first == from.id }
        } else if (from.ownerId == u.id) from.ownerId = from.memberIds.first()
        u.inside.clear()
    }

    private fun move(u: User, to: Household) {
        detach(u)
        to.memberIds += u.id
        u.householdId = to.id
    }

    private fun newHousehold(u: User) = Household(nextId("h"), "${u.name}'s Home", u.id).also { households[it.id] = it }

    private fun Household.dto(me: User) = Family(
        id, name, if (ownerId == me.id) "owner" else "member",
        memberIds.map { users.getValue(it) }.map { Member(it.id, it.name, if (it.id == ownerId) "owner" else "member", it.id == me.id) },
        Entitlement(premium),
    )

    /** The caller from a live access token, or null after answering 401. */
    private suspend fun RoutingContext.user(): User? {
        val u = bearer()?.let { accessTokens[it] }?.takeIf { it.second > now() }?.let { users[it.first] }
        if (u == null) call.respond(HttpStatusCode.Unauthorized)
        return u
    }

    private fun RoutingContext.bearer() = call.request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")

    private suspend fun RoutingContext.fail(status: HttpStatusCode, message: String) = call.respond(status, ErrorBody(message))

    private fun meters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val a = sin(Math.toRadians(lat2 - lat1) / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }

    private fun Application.module() {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true; encodeDefaults = true })
        }
        // One request at a time: the in-memory data needs no other guard.
        intercept(ApplicationCallPipeline.Plugins) { lock.withLock { proceed() } }
        routing {
            // ---- auth and account ----
            post("/auth/signup") {
                val b = call.receive<Credentials>()
                val email = b.email.trim().lowercase()
                when {
                    '@' !in email || b.password.length < 8 ->
                        fail(HttpStatusCode.UnprocessableEntity, "Enter a valid email and a password of at least 8 characters.")
                    userByEmail(email) != null -> fail(HttpStatusCode.Conflict, "An account with that email already exists.")
                    else -> {
                        val u = User(nextId("u"), email, b.password, b.name.trim().ifBlank { email.substringBefore('@') })
                        users[u.id] = u
                        move(u, newHousehold(u))
                        val t = issue(u)
                        call.respond(HttpStatusCode.Created, SignUpResponse(u.id, u.email, t.accessToken, t.refreshToken))
                    }
                }
            }
            post("/auth/login") {
                val b = call.receive<Credentials>()
                val u = userByEmail(b.email)
                when {
                    b.email.isBlank() || b.password.isEmpty() -> fail(HttpStatusCode.UnprocessableEntity, "Enter your email and password.")
                    u == null || u.password != b.password -> fail(HttpStatusCode.Unauthorized, "Invalid email or password.")
                    else -> issue(u).let { call.respond(LoginResponse(LoginUser(u.id, u.email), it.accessToken, it.refreshToken)) }
                }
            }
            post("/auth/refresh") {
                val u = refreshTokens.remove(call.receive<TokenBody>().refreshToken)?.let { users[it] }
                if (u == null) call.respond(HttpStatusCode.Unauthorized) else call.respond(issue(u))
            }
            post("/auth/logout") {
                refreshTokens.remove(call.receive<TokenBody>().refreshToken)
                bearer()?.let { accessTokens.remove(it) }
                call.respond(HttpStatusCode.NoContent)
            }
            delete("/account") {
                val u = user() ?: return@delete
                detach(u)
                users.remove(u.id)
                accessTokens.values.removeIf { it.first == u.id }
                refreshTokens.values.removeIf { it == u.id }
                call.respond(HttpStatusCode.NoContent)
            }

            // ---- budget ----
            get("/budget/summary") {
                val u = user() ?: return@get
                val month = YearMonth.parse(call.parameters["month"] ?: YearMonth.now().toString())
                val txns = householdOf(u).transactions
                fun total(m: YearMonth, type: String) = txns.filter { it.type == type && it.occurredOn.startsWith("$m-") }.sumOf { it.amountCents }
                val spent = total(month, "expense")
                val income = total(month, "income")
                val byCategory = txns.filter { it.type == "expense" && it.occurredOn.startsWith("$month-") }.groupBy { it.category }
                    .map { (category, list) -> CategorySpend(category, list.sumOf { it.amountCents }) }.sortedByDescending { it.spentCents }
                val trend = (5 downTo 0).map { month.minusMonths(it.toLong()) }.map { TrendPoint(it.toString(), total(it, "expense"), total(it, "income")) }
                call.respond(Summary(month.toString(), spent, income, income - spent, byCategory, trend))
            }
            get("/transactions") {
                val u = user() ?: return@get
                val month = call.parameters["month"]
                val list = householdOf(u).transactions.filter { month == null || it.occurredOn.startsWith("$month-") }
                    .asReversed().sortedByDescending { it.occurredOn }
                call.respond(call.parameters["limit"]?.toInt()?.let { list.take(it) } ?: list)
            }
            post("/transactions") {
                val u = user() ?: return@post
                val b = call.receive<Txn>()
                if (b.type != "expense" && b.type != "income" || b.amountCents <= 0) {
                    return@post fail(HttpStatusCode.UnprocessableEntity, "Enter an amount and a type of expense or income.")
                }
                val t = b.copy(id = nextId("t"))
                householdOf(u).transactions += t
                call.respond(HttpStatusCode.Created, t)
            }

            // ---- calendar ----
            get("/events") {
                val u = user() ?: return@get
                val today = LocalDate.now().toString()
                call.respond(householdOf(u).events.filter { call.parameters["upcoming"] != "1" || it.date >= today }.sortedWith(compareBy({ it.date }, { it.time })))
            }
            get("/events/{id}") {
                val u = user() ?: return@get
                householdOf(u).events.find { it.id == call.parameters["id"] }?.let { call.respond(it) } ?: call.respond(HttpStatusCode.NotFound)
            }
            post("/events") {
                val u = user() ?: return@post
                householdOf(u).events += call.receive<Event>().copy(id = nextId("e"))
                call.respond(HttpStatusCode.Created)
            }
            put("/events/{id}") {
                val u = user() ?: return@put
                val events = householdOf(u).events
                val i = events.indexOfFirst { it.id == call.parameters["id"] }
                if (i < 0) return@put call.respond(HttpStatusCode.NotFound)
                events[i] = call.receive<Event>().copy(id = events[i].id)
                call.respond(HttpStatusCode.OK)
            }
            delete("/events/{id}") {
                val u = user() ?: return@delete
                call.respond(if (householdOf(u).events.removeIf { it.id == call.parameters["id"] }) HttpStatusCode.NoContent else HttpStatusCode.NotFound)
            }

            // ---- groceries ----
            get("/groceries") {
                val u = user() ?: return@get
                call.respond(householdOf(u).groceries.sortedBy { it.checked })
            }
            post("/groceries") {
                val u = user() ?: return@post
                householdOf(u).groceries += call.receive<Grocery>().copy(id = nextId("g"), checked = false)
                call.respond(HttpStatusCode.Created)
            }
            put("/groceries/{id}") {
                val u = user() ?: return@put
                val items = householdOf(u).groceries
                val i = items.indexOfFirst { it.id == call.parameters["id"] }
                if (i < 0) return@put call.respond(HttpStatusCode.NotFound)
                items[i] = call.receive<Grocery>().copy(id = items[i].id)
                call.respond(HttpStatusCode.OK)
            }
            delete("/groceries/completed") {
                val u = user() ?: return@delete
                householdOf(u).groceries.removeIf { it.checked }
                call.respond(HttpStatusCode.NoContent)
            }
            delete("/groceries/{id}") {
                val u = user() ?: return@delete
                call.respond(if (householdOf(u).groceries.removeIf { it.id == call.parameters["id"] }) HttpStatusCode.NoContent else HttpStatusCode.NotFound)
            }
            delete("/groceries") {
                val u = user() ?: return@delete
                householdOf(u).groceries.clear()
                call.respond(HttpStatusCode.NoContent)
            }

            // ---- household ----
            get("/household") {
                val u = user() ?: return@get
                call.respond(householdOf(u).dto(u))
            }
            patch("/household") {
                val u = user() ?: return@patch
                val h = householdOf(u)
                if (h.ownerId != u.id) return@patch fail(HttpStatusCode.Forbidden, "Only the owner can rename the household.")
                h.name = call.receive<NameBody>().name.trim()
                call.respond(h.dto(u))
            }
            post("/household/invitations") {
                val u = user() ?: return@post
                val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
                var code: String
                do { code = (1..6).map { alphabet.random() }.joinToString("") } while (code in invites)
                val expiresAt = now() + inviteTtlMs
                invites[code] = u.householdId to expiresAt
                call.respond(HttpStatusCode.Created, Invite(code, Instant.ofEpochMilli(expiresAt).toString()))
            }
            post("/household/invitations/accept") {
                val u = user() ?: return@post
                val invite = invites[call.receive<CodeBody>().code.trim().uppercase()]
                val h = invite?.let { households[it.first] }
                when {
                    invite == null || h == null -> fail(HttpStatusCode.NotFound, "That invite code isn't valid.")
                    invite.second <= now() -> fail(HttpStatusCode.Gone, "That invite code has expired.")
                    else -> {
                        if (u.householdId != h.id) move(u, h)
                        call.respond(h.dto(u))
                    }
                }
            }
            post("/household/leave") {
                val u = user() ?: return@post
                move(u, newHousehold(u))
                call.respond(householdOf(u).dto(u))
            }
            delete("/household/members/{userId}") {
                val u = user() ?: return@delete
                val h = householdOf(u)
                val target = users[call.parameters["userId"]]
                when {
                    h.ownerId != u.id -> fail(HttpStatusCode.Forbidden, "Only the owner can remove members.")
                    target == null || target.householdId != h.id -> fail(HttpStatusCode.NotFound, "That person isn't in your household.")
                    target == u -> fail(HttpStatusCode.BadRequest, "Use Leave to leave the household.")
                    else -> {
                        move(target, newHousehold(target))
                        call.respond(h.dto(u))
                    }
                }
            }

            // ---- location and places ----
            post("/location") {
                val u = user() ?: return@post
                val b = call.receive<LocationPush>()
                val at = b.timestampMs ?: now()
                u.history += HistoryPoint(b.latitude, b.longitude, b.speedMps, Instant.ofEpochMilli(at).toString())
                val h = householdOf(u)
                for (p in h.places) {
                    val inside = meters(b.latitude, b.longitude, p.latitude, p.longitude) <= p.radiusMeters
                    if (inside == p.id in u.inside) continue
                    if (inside) u.inside += p.id else u.inside -= p.id
                    h.geofence += GeofenceEvent(nextId("ge"), u.id, u.name, p.id, p.name, if (inside) "enter" else "exit", at)
                }
                call.respond(HttpStatusCode.NoContent)
            }
            get("/household/locations") {
                val u = user() ?: return@get
                call.respond(householdOf(u).memberIds.map { users.getValue(it) }.mapNotNull { m ->
                    m.history.lastOrNull()?.let {
                        MemberLocation(m.id, m.name, m.name.take(1).uppercase().ifEmpty { "?" }, it.latitude, it.longitude, it.recordedAt, m.id == u.id)
                    }
                })
            }
            get("/household/geofence-events") {
                val u = user() ?: return@get
                call.respond(householdOf(u).geofence.asReversed().sortedByDescending { it.occurredAtMs })
            }
            get("/household/members/{userId}/history") {
                val u = user() ?: return@get
                val m = users[call.parameters["userId"]]?.takeIf { it.householdId == u.householdId }
                if (m == null) call.respond(HttpStatusCode.NotFound) else call.respond(m.history.toList())
            }
            get("/places") {
                val u = user() ?: return@get
                call.respond(householdOf(u).places.toList())
            }
            post("/places") {
                val u = user() ?: return@post
                val p = call.receive<Place>().copy(id = nextId("p"))
                householdOf(u).places += p
                call.respond(HttpStatusCode.Created, p)
            }
            patch("/places/{id}") {
                val u = user() ?: return@patch
                val places = householdOf(u).places
                val i = places.indexOfFirst { it.id == call.parameters["id"] }
                if (i < 0) return@patch call.respond(HttpStatusCode.NotFound)
                places[i] = call.receive<Place>().copy(id = places[i].id)
                call.respond(places[i])
            }
            delete("/places/{id}") {
                val u = user() ?: return@delete
                call.respond(if (householdOf(u).places.removeIf { it.id == call.parameters["id"] }) HttpStatusCode.NoContent else HttpStatusCode.NotFound)
            }

            // ---- analytics (no auth) ----
            post("/analytics/visits") {
                visitLog += call.receive<Visit>()
                call.respond(HttpStatusCode.Created)
            }
            post("/analytics/events") {
                eventLog += call.receive<EventBatch>()
                call.respond(HttpStatusCode.Created)
            }
        }
    }

    companion object {
        private fun setting(property: String, env: String, default: String) = System.getProperty(property) ?: System.getenv(env) ?: default

        fun start(
            port: Int = setting("backend.port", "BACKEND_PORT", "8080").toInt(),
            accessTtlSeconds: Long = setting("backend.accessTtlSeconds", "BACKEND_ACCESS_TTL_SECONDS", "60").toLong(),
            inviteTtlSeconds: Long = setting("backend.inviteTtlSeconds", "BACKEND_INVITE_TTL_SECONDS", "604800").toLong(),
        ): BackendStub = BackendStub(accessTtlSeconds * 1_000, inviteTtlSeconds * 1_000).apply {
            server = embeddedServer(CIO, port = port, host = "127.0.0.1") { module() }.start(wait = false)
            this.port = runBlocking { server.engine.resolvedConnectors().first().port }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val stub = start()
            println("Backend stand-in listening on http://127.0.0.1:${stub.port}")
            Thread.currentThread().join()
        }
    }
}
