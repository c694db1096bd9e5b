/*
 * Checks that an edit screen whose event can't be loaded shows the load error and refuses to save.
 * The fake service throws from event and records the ids passed to update. The fake screen logs a
 * marker for each form render and the text of each error. With an unconfined Main dispatcher,
 * activate and save run their coroutines before returning, so the asserts can follow straight
 * away.
 */
package com.evlevo.sample.editcalendarevent

import com.evlevo.sample.services.CalendarEvent
import com.evlevo.sample.services.CalendarServiceInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

@OptIn(ExperimentalCoroutinesApi::class)
class EditCalendarEventInteractorTest {

    /** A service that can't be reached: loading fails, and each save is recorded. */
    private class Service : CalendarServiceInterface {
        val saved = mutableListOf<String>()
        override suspend fun fetch() = emptyList<CalendarEvent>()
        override suspend fun upcoming() = emptyList<CalendarEvent>()
        /**
         * Loading fails with this message, which the screen must show word for word.
         */
        override suspend fun event(id: String): CalendarEvent? = throw IllegalStateException("Couldn't load the event (503).")
        override suspend fun add(title: String, date: String, time: String, notes: String) = Unit
        override suspend fun update(id: String, title: String, date: String, time: String, notes: String) { saved += id }
        override suspend fun delete(id: String) = Unit
    }

    private class Screen : EditCalendarEventPresentable {
        val shown = mutableListOf<String>()
        /**
         * Logs a marker so the test can prove the form was never filled in.
         */
        override fun present(title: String, notes: String, year: Int, month: Int, day: Int, hour: Int, minute: Int, allDay: Boolean) { shown += "form" }
        override fun presentDeleteConfirmation(visible: Boolean) = Unit
        override fun presentError(message: String) { shown += message }
    }

    private val service = Service()
    private val screen = Screen()
    private val interactor = EditCalendarEventInteractor(screen, service, "e1")

    @BeforeEach fun setUp() { Dispatchers.setMain(UnconfinedTestDispatcher()) }

    /**
     * Deactivates while the test dispatcher is still Main, then restores the real one.
     */
    @AfterEach fun tearDown() {
        interactor.deactivate()
        Dispatchers.resetMain()
    }

    @Test
    fun `an event that fails to load shows why and can't be overwritten by the empty form`() {
        interactor.activate()
        interactor.save("", "")
        assertEquals(listOf("Couldn't load the event (503)."), screen.shown)
        // No update reached the service, so the empty form didn't replace the stored event.
        assertEquals(emptyList<String>(), service.saved)
    }
}
