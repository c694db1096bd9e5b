/*
 * Drives the grocery and calendar screens end to end through an App bound to a server, by calling
 * view-model methods by screen name and waiting for the view models they publish. Each test signs
 * up, then walks the add, cancel, edit, delete and clear paths on one App. It then opens a second
 * App on the same server, logged in as the same account, and changes the shared list there. The
 * first App only sees that change after a pull-to-refresh or a retry. The groceries and events
 * helpers accept only settled models, so no check passes on a list caught mid-load.
 */
package com.evlevo.sample.jobs

import com.evlevo.sample.addcalendarevent.AddCalendarEventViewModel
import com.evlevo.sample.addgroceryitem.AddGroceryItemViewModel
import com.evlevo.sample.calendar.CalendarViewModel
import com.evlevo.sample.editcalendarevent.EditCalendarEventViewModel
import com.evlevo.sample.editgroceryitem.EditGroceryItemViewModel
import com.evlevo.sample.groceries.GroceriesViewModel
import com.evlevo.sample.util.prettyDateShort
import com.evlevo.sample.util.prettyTime
import com.evlevo.sample.util.today
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** J22 groceries, J23 calendar: the household's shared lists, changed here and on a second device. */
class ListsJobsTest {

    /** The same account logged in on a second device, on [tab]. */
    private fun App.secondDevice(tab: String) = App(server).also {
        // Logs in with the same email and password that signUp uses in these tests, then waits for
        // Home before switching tab. Sharing the first App's server puts both apps on one
        // household's lists.
        it.call("Landing", "openLogin")
        it.call("Login", "didSubmit", "ann@example.com", "password123")
        it.await<Any>("Home")
        it.call("SideMenu", "didSelect", tab)
    }

    /**
     * Matches only a model that has stopped loading and refreshing and also passes [test]. Without
     * the loading checks, a stale list shown during a reload could satisfy the test too early.
     */
    private fun App.groceries(test: (GroceriesViewModel) -> Boolean) =
        await<GroceriesViewModel>("Groceries") { !it.isLoading && !it.isRefreshing && test(it) }

    private fun App.events(test: (CalendarViewModel) -> Boolean) =
        await<CalendarViewModel>("Calendar") { !it.isLoading && !it.isRefreshing && test(it) }

    @Test
    fun `groceries are added, edited, toggled, deleted and cleared, and refresh and retry reload the list`() = App().use { app ->
        app.signUp()
        app.call("SideMenu", "didSelect", "groceries")
        // A fresh household starts with no items but still shows a non-empty jarvisLine.
        app.groceries { it.items.isEmpty() && it.jarvisLine.isNotEmpty() }
        app.call("Groceries", "didTapAddItem")
        app.await<AddGroceryItemViewModel>("AddGroceryItem")
        // Cancelling first shows that an abandoned add leaves nothing behind. The later size check
        // of exactly 3 depends on it.
        app.call("AddGroceryItem", "didTapCancel")
        app.awaitGone("AddGroceryItem")
        // An empty Groceries list accepts each save, and each add screen has to close before the
        // next one opens.
        for ((name, quantity) in listOf("Milk" to "2 l", "Eggs" to "12", "Bread" to "1")) {
            app.call("Groceries", "didTapAddItem")
            app.call("AddGroceryItem", "didTapSave", name, quantity)
            app.awaitGone("AddGroceryItem")
        }
        // Destructuring in add order relies on the list keeping insertion order: Milk, Eggs,
        // Bread.
        val (milk, eggs, bread) = app.groceries { it.items.size == 3 }.items

        app.call("Groceries", "didTapItem", milk.id)
        // The edit screen opens filled with the tapped item's current name and quantity.
        app.await<EditGroceryItemViewModel>("EditGroceryItem") { it == EditGroceryItemViewModel("Milk", "2 l") }
        app.call("EditGroceryItem", "didTapSave", "Oat milk", "1 l")
        app.groceries { m -> m.items.any { it.name == "Oat milk" && it.quantityLabel == "1 l" } }
        // Cancelling an edit must close the screen without changing Bread, which is deleted next.
        app.call("Groceries", "didTapItem", bread.id)
        app.call("EditGroceryItem", "didTapCancel")
        app.awaitGone("EditGroceryItem")
        app.call("Groceries", "didTapItem", bread.id)
        app.call("EditGroceryItem", "didTapDelete")
        // Oat milk keeps Milk's place in the list, and it also keeps Milk's id, which the next
        // call reuses.
        app.groceries { m -> m.items.map { it.name } == listOf("Oat milk", "Eggs") }
        // Deletes straight from the list using the id captured before the edit, which shows that
        // an edit keeps the item's id.
        app.call("Groceries", "didDeleteItem", milk.id)
        app.groceries { m -> m.items.map { it.name } == listOf("Eggs") }
        app.call("Groceries", "didToggleItem", eggs.id)
        // Only Eggs is left, so single() holds and its checked flag shows the toggle at once.
        app.groceries { it.items.single().checked }
        // The flip is shown before its update is sent: refresh until the service holds it too.
        app.waitFor("the toggle on the service") {
            app.call("Groceries", "didPullToRefresh")
            app.groceries { true }.items.single().checked
        }
        // Clear completed removes the checked item, which here is the only item.
        app.call("Groceries", "didClearCompleted")
        app.groceries { it.items.isEmpty() }

        // The second device starts on the same, now empty, grocery list.
        val other = app.secondDevice("groceries")
        other.call("Groceries", "didTapAddItem")
        // An empty quantity is accepted.
        other.call("AddGroceryItem", "didTapSave", "Tea", "")
        other.groceries { it.items.size == 1 }
        // The first App still shows its old list until the refresh reloads it.
        app.call("Groceries", "didPullToRefresh")
        app.groceries { m -> m.items.map { it.name } == listOf("Tea") }
        other.call("Groceries", "didClearAll")
        other.groceries { it.items.isEmpty() }
        // The retry reloads the list the other device just cleared, and it must end with no error
        // message.
        app.call("Groceries", "didTapRetry")
        assertEquals(null, app.groceries { it.items.isEmpty() }.errorMessage)
    }

    @Test
    fun `events are added, edited, deleted with a confirmation, and refresh and retry reload the list`() = App().use { app ->
        app.signUp()
        app.call("SideMenu", "didSelect", "calendar")
        // A new account's calendar is empty but still shows a non-empty jarvisLine.
        app.events { it.events.isEmpty() && it.jarvisLine.isNotEmpty() }
        app.call("Calendar", "didTapAddEvent")
        val (y, m, d) = today()
        // The add screen defaults to today's date at hour 9.
        app.await<AddCalendarEventViewModel>("AddCalendarEvent") { it.year == y && it.month == m && it.day == d && it.hour == 9 }
        app.call("AddCalendarEvent", "didTapCancel")
        app.awaitGone("AddCalendarEvent")
        app.call("Calendar", "didTapAddEvent")
        // setDate takes a month numbered from 1, so (2031, 3, 14) is shown as
        // prettyDateShort("2031-03-14").
        app.call("AddCalendarEvent", "setDate", 2031, 3, 14)
        app.call("AddCalendarEvent", "setTime", 14, 30)
        app.call("AddCalendarEvent", "didTapSave", "Dentist", "Bring card")
        app.awaitGone("AddCalendarEvent")
        app.call("Calendar", "didTapAddEvent")
        app.call("AddCalendarEvent", "setAllDay", true)
        // Turning on all-day replaces the time label with "All day".
        app.await<AddCalendarEventViewModel>("AddCalendarEvent") { it.allDay && it.timeLabel == "All day" }
        app.call("AddCalendarEvent", "didTapSave", "Holiday", "")
        // Holiday is dated today and Dentist is dated 2031. Holiday comes first even though it was
        // added second, so the list is expected in date order.
        val (holiday, dentist) = app.events { it.events.size == 2 }.events
        assertEquals(listOf("Holiday", "All day"), listOf(holiday.title, holiday.timeLabel))
        assertEquals(listOf(prettyDateShort("2031-03-14"), prettyTime("14:30"), "Bring card"), listOf(dentist.dateLabel, dentist.timeLabel, dentist.notes))

        app.call("Calendar", "didTapEvent", dentist.id)
        // The edit screen reads back the saved date and time: day 14, 14:30, not all-day.
        app.await<EditCalendarEventViewModel>("EditCalendarEvent") { it.title == "Dentist" && it.day == 14 && it.hour == 14 && it.minute == 30 && !it.allDay }
        app.call("EditCalendarEvent", "setDate", 2031, 3, 15)
        app.call("EditCalendarEvent", "setTime", 8, 5)
        // Moves the event to 2031-03-15 at 08:05 and saves empty notes.
        app.call("EditCalendarEvent", "didTapSave", "Dentist, early", "")
        app.events { e -> e.events.any { it.title == "Dentist, early" && it.dateLabel == prettyDateShort("2031-03-15") && it.timeLabel == prettyTime("08:05") } }
        app.call("Calendar", "didTapEvent", holiday.id)
        app.await<EditCalendarEventViewModel>("EditCalendarEvent") { it.title == "Holiday" && it.allDay }
        app.call("EditCalendarEvent", "didTapDelete")
        // The first tap on delete only asks for confirmation.
        app.await<EditCalendarEventViewModel>("EditCalendarEvent") { it.showDeleteConfirmation }
        app.call("EditCalendarEvent", "didCancelDelete")
        // Cancelling hides the prompt and leaves the event untouched.
        app.await<EditCalendarEventViewModel>("EditCalendarEvent") { !it.showDeleteConfirmation && it.title == "Holiday" }
        app.call("EditCalendarEvent", "didTapDelete")
        app.call("EditCalendarEvent", "didConfirmDelete")
        // Only the confirmed delete removes Holiday.
        app.events { e -> e.events.map { it.title } == listOf("Dentist, early") }
        app.call("Calendar", "didTapEvent", dentist.id)
        app.call("EditCalendarEvent", "didTapCancel")
        app.awaitGone("EditCalendarEvent")
        // Deletes from the list directly, with no confirmation step.
        app.call("Calendar", "didDeleteEvent", dentist.id)
        app.events { it.events.isEmpty() }

        val other = app.secondDevice("calendar")
        other.call("Calendar", "didTapAddEvent")
        // Saves without setting a date or time, so the add screen's defaults are used.
        other.call("AddCalendarEvent", "didTapSave", "School run", "")
        other.events { it.events.size == 1 }
        app.call("Calendar", "didPullToRefresh")
        val run = app.events { e -> e.events.map { it.title } == listOf("School run") }.events.single()
        app.call("Calendar", "didTapEvent", run.id)
        app.await<EditCalendarEventViewModel>("EditCalendarEvent") { it.title == "School run" }
        // The other device deletes the event while the first App still has it open for editing.
        other.call("Calendar", "didDeleteEvent", run.id)
        other.events { it.events.isEmpty() }
        app.call("EditCalendarEvent", "didTapSave", "School run", "")
        // Saving a deleted event fails with the service's status code in the message. The error
        // stays on the edit screen.
        app.await<EditCalendarEventViewModel>("EditCalendarEvent") { it.errorMessage == "Couldn't save the event (404)." }
        app.call("EditCalendarEvent", "didTapDelete")
        app.call("EditCalendarEvent", "didConfirmDelete")
        // A failed delete also reports its status code and closes the confirmation prompt.
        app.await<EditCalendarEventViewModel>("EditCalendarEvent") { it.errorMessage == "Couldn't delete the event (404)." && !it.showDeleteConfirmation }
        app.call("EditCalendarEvent", "didTapCancel")
        // The retry reloads the list from the server, which now has no events.
        app.call("Calendar", "didTapRetry")
        assertEquals(null, app.events { it.events.isEmpty() }.errorMessage)
    }
}
