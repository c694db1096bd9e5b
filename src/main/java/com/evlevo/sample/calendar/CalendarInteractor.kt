/*
 * Drives the calendar screen's data by fetching events from the calendar service, sending loading,
 * list, refresh and error states to the presenter, and passing add and edit requests to the
 * router. Each load, delete and refresh runs as a coroutine in activeScope and replaces the cached
 * events with a fresh fetch. When the add or edit child finishes, it is detached through the
 * router and the list is reloaded.
 */
package com.evlevo.sample.calendar

import com.evlevo.PresentableInteractor
import com.evlevo.sample.addcalendarevent.AddCalendarEventInteractable
import com.evlevo.sample.editcalendarevent.EditCalendarEventInteractable
import com.evlevo.sample.services.CalendarEvent
import com.evlevo.sample.services.CalendarServiceInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class CalendarInteractor(presenter: CalendarPresentable, private val calendarService: CalendarServiceInterface) :
    PresentableInteractor<CalendarPresentable, CalendarListener>(presenter),
    CalendarInteractable, CalendarPresentableListener {

    override var router: CalendarRouting? = null

    /**
     * Holds the last successfully fetched list. A failed load, delete or refresh leaves it
     * unchanged.
     */
    private var events: List<CalendarEvent> = emptyList()

    override fun didBecomeActive() {
        super.didBecomeActive()
        loadEvents()
    }

    /**
     * Shows the loading state before launching. On success it hides the spinner and then presents
     * the list; on failure presentError clears the loading flag itself.
     */
    private fun loadEvents() {
        presenter.presentLoading()
        activeScope.launch {
            try {
                events = calendarService.fetch()
                presenter.hideLoading()
                presenter.present(events)
            } catch (cancelled: CancellationException) {
                // Rethrown so that coroutine cancellation propagates instead of being shown to the
                // user as an error.
                throw cancelled
            } catch (t: Throwable) {
                // Uses a fixed message when the throwable carries none.
                presenter.presentError(t.message ?: "Couldn't load your calendar.")
            }
        }
    }

    /**
     * The elvis to Unit keeps the expression body typed as Unit. With no router set, the request
     * does nothing.
     */
    override fun addEvent() = router?.routeToAddEvent() ?: Unit
    override fun editEvent(id: String) = router?.routeToEditEvent(id) ?: Unit
    override fun retry() = loadEvents()
    override fun deleteEvent(id: String) {
        presenter.presentLoading()
        activeScope.launch {
            try {
                calendarService.delete(id)
                // Refetches after deleting instead of removing the row locally. If delete throws,
                // no fetch happens and events stay as they were.
                events = calendarService.fetch()
                presenter.hideLoading()
                presenter.present(events)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (t: Throwable) {
                presenter.presentError(t.message ?: "Couldn't delete the event.")
            }
        }
    }

    override fun refresh() {
        presenter.presentRefreshing(true)
        activeScope.launch {
            try {
                events = calendarService.fetch()
                // Uses the refreshing indicator rather than the loading one. On failure,
                // presentError resets it.
                presenter.present(events)
                presenter.presentRefreshing(false)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (t: Throwable) {
                presenter.presentError(t.message ?: "Couldn't refresh.")
            }
        }
    }

    /**
     * The child is routed away first, then the list is refetched.
     */
    override fun didFinishAddEvent(interactor: AddCalendarEventInteractable) {
        router?.routeAwayFromAddEvent()
        loadEvents()
    }

    override fun didFinishEditEvent(interactor: EditCalendarEventInteractable) {
        router?.routeAwayFromEditEvent()
        loadEvents()
    }
}
