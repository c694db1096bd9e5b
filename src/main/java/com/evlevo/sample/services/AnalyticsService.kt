package com.evlevo.sample.services

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

/**
 * Анонимная аналитика: посещения и продуктовые события.
 * Если есть сессия с непустым userId — прикладываем его к запросам.
 */
class AnalyticsService(
    private val api: UnauthenticatedApiClient,
    private val keyValueStore: KeyValueStore,
    private val sessionManager: SessionManagerInterface,
    private val platform: String,
    private val appVersion: String?,
    private val buildNumber: String?,
) : AnalyticsServiceInterface {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope, so later sends still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // Id текущего посещения; обновляется при каждом startVisit().
    @OptIn(ExperimentalUuidApi::class)
    private var visitToken: String = Uuid.random().toString()

    @OptIn(ExperimentalUuidApi::class)
    override fun startVisit() {
        // Новый visitToken на каждый запуск.
        visitToken = Uuid.random().toString()

        // Built before launch, so it holds the visitToken and userId current at call time, not
        // when the coroutine runs.
        val dto = VisitDto(
            visitToken = visitToken,
            visitorToken = getVisitorToken(),
            userId = currentUserId(),
            platform = platform,
            appVersion = appVersion,
            buildNumber = buildNumber,
        )

        // Fire-and-forget: любые ошибки запроса проглатываются.
        scope.launch {
            // Failures stay inside the coroutine and never reach the caller or the scope.
            runCatching {
                api.http.post(api.url("/analytics/visits")) {
                    contentType(ContentType.Application.Json)
                    setBody(dto)
                }
            }
        }
    }

    /**
     * Events sent before the first startVisit() carry the token made at construction, which no
     * visit request has carried.
     */
    override fun track(name: String, properties: Map<String, String>) {
        // Пустые свойства не отправляются; ошибки запроса проглатываются.
        val dto = EventsDto(
            visitToken = visitToken,
            userId = currentUserId(),
            platform = platform,
            appVersion = appVersion,
            buildNumber = buildNumber,
            events = listOf(
                EventDto(
                    name = name,
                    properties = properties.takeIf { it.isNotEmpty() },
                    time = Clock.System.now().toString(),
                ),
            ),
        )
        // Each call launches its own coroutine on Dispatchers.Default, so requests may arrive in a
        // different order than the calls.
        scope.launch {
            runCatching {
                api.http.post(api.url("/analytics/events")) {
                    contentType(ContentType.Application.Json)
                    setBody(dto)
                }
            }
        }
    }

    private companion object {
        // Ключ анонимного id посетителя в keyValueStore.
        const val VISITOR_KEY = "analytics_visitor_token"
    }

    /**
     * Анонимный id посетителя per-install; создаётся и сохраняется
     * при первом обращении.
     */
    @OptIn(ExperimentalUuidApi::class)
    private fun getVisitorToken(): String {
        return keyValueStore.get(VISITOR_KEY) ?: Uuid.random().toString().also {
            keyValueStore.put(VISITOR_KEY, it)
        }
    }

    /**
     * Id текущего пользователя или null, если сессии нет или id пустой.
     */
    private fun currentUserId(): String? =
        sessionManager.currentSession()?.userId?.takeIf { it.isNotBlank() }
}
