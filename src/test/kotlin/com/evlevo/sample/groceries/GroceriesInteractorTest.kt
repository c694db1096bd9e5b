/*
 * Checks optimistic toggling on the groceries list. The fake service returns two items; on update
 * it records its arguments and then suspends on a deferred that the test completes or fails. That
 * lets the screen be checked while the request is still pending. setUp installs an unconfined Main
 * dispatcher before activate, so the first fetch has already rendered when each test starts.
 */
package com.evlevo.sample.groceries

import com.evlevo.sample.services.GroceriesServiceInterface
import com.evlevo.sample.services.GroceryItem
import kotlinx.coroutines.CompletableDeferred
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
class GroceriesInteractorTest {

    private val milk = GroceryItem("g1", "Milk", "2", checked = false)
    /**
     * Starts checked, so toggling it sends an uncheck.
     */
    private val eggs = GroceryItem("g2", "Eggs", "", checked = true)

    private class Service(val items: List<GroceryItem>) : GroceriesServiceInterface {
        val updates = mutableListOf<List<Any>>()
        // Each update waits on this: completing it lets the call return, and failing it makes the
        // update throw that exception.
        var outcome = CompletableDeferred<Unit>()
        override suspend fun fetch() = items
        override suspend fun add(name: String, quantity: String) = Unit
        override suspend fun update(id: String, name: String, quantity: String, checked: Boolean) {
            updates += listOf(id, name, quantity, checked)
            outcome.await()
        }
        override suspend fun delete(id: String) = Unit
        override suspend fun clearCompleted() = Unit
        override suspend fun clearAll() = Unit
    }

    private class Screen : GroceriesPresentable {
        var shown: List<GroceryItem> = emptyList()
        val errors = mutableListOf<String>()
        override fun presentLoading() = Unit
        override fun hideLoading() = Unit
        override fun present(items: List<GroceryItem>) { shown = items }
        override fun presentRefreshing(visible: Boolean) = Unit
        override fun presentError(message: String) { errors += message }
    }

    private val service = Service(listOf(milk, eggs))
    private val screen = Screen()
    private val interactor = GroceriesInteractor(screen, service)

    @BeforeEach fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        interactor.activate()
    }

    @AfterEach fun tearDown() {
        interactor.deactivate()
        Dispatchers.resetMain()
    }

    @Test
    fun `a toggle shows at once, and a rejected update rolls it back with the message`() {
        assertEquals(listOf(milk, eggs), screen.shown)
        interactor.toggleItem("g1")
        // The flipped item is shown while its update is still suspended.
        assertEquals(listOf(milk.copy(checked = true), eggs), screen.shown)
        // The recorded arguments are id, name, quantity and the new checked value.
        assertEquals(listOf(listOf<Any>("g1", "Milk", "2", true)), service.updates)

        service.outcome.completeExceptionally(IllegalStateException("Couldn't update that item (500)."))
        // Failing the pending update restores the previous list and reports the exception's
        // message.
        assertEquals(listOf(milk, eggs), screen.shown)
        assertEquals(listOf("Couldn't update that item (500)."), screen.errors)
    }

    @Test
    fun `an accepted toggle stays, and an unknown id sends nothing`() {
        interactor.toggleItem("g2")
        service.outcome.complete(Unit)
        // Once the update succeeds, the unchecked state stays.
        assertEquals(listOf(milk, eggs.copy(checked = false)), screen.shown)
        interactor.toggleItem("missing")
        // Only the first toggle's update was sent; an id not in the list makes no call and shows
        // no error.
        assertEquals(1, service.updates.size)
        assertEquals(emptyList<String>(), screen.errors)
    }
}
