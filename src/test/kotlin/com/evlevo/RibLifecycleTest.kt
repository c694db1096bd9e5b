/*
 * Tests the RIB base lifecycle: launching and attaching activate interactors, detaching cancels a
 * subtree's scopes, an interactor can be reactivated, and a workflow's job ends with its scope.
 * TestInteractor counts activations and launches one never-ending job per activation in
 * activeScope, so each job's state shows whether that activation's scope is still live.
 * PresentableInteractor builds its scope on Dispatchers.Main, so each test swaps in an unconfined
 * test dispatcher first and restores Main afterwards.
 */
package com.evlevo

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

@OptIn(ExperimentalCoroutinesApi::class)
class RibLifecycleTest {

    private object View : ViewControllable

    private class TestInteractor : PresentableInteractor<Unit, Unit>(Unit) {
        /**
         * One job per activation, in order, so jobs[0] belongs to the first activation and jobs[1]
         * to the second.
         */
        val jobs = mutableListOf<Job>()
        var activations = 0
        override fun didBecomeActive() {
            super.didBecomeActive()
            activations++
            jobs += activeScope.launch { awaitCancellation() }
        }
    }

    /**
     * A LaunchRouter so that launch() can be called on it; each instance builds its own
     * TestInteractor.
     */
    private class TestRouter(interactor: TestInteractor = TestInteractor()) :
        LaunchRouter<TestInteractor, View>(interactor, View)

    /**
     * The unconfined dispatcher starts launched coroutines at once, so job states can be asserted
     * right after each call.
     */
    @BeforeEach fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())
    @AfterEach fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `launch activates the root, attach activates a child, detach cancels it and its children`() {
        val root = TestRouter()
        val child = TestRouter()
        val grandchild = TestRouter()
        root.launch()
        assertEquals(1, root.interactor.activations)

        root.attachChild(child)
        child.attachChild(grandchild)
        assertTrue(child.interactor.jobs.single().isActive)

        /**
         * Detaching a ViewableRouter runs deactivateTree, which detaches the grandchild before
         * deactivating the child; the root is untouched.
         */
        root.detachChild(child)
        assertTrue(child.interactor.jobs.single().isCancelled)
        assertTrue(grandchild.interactor.jobs.single().isCancelled)
        assertTrue(root.interactor.jobs.single().isActive)
    }

    @Test
    fun `a second activation gets a working scope`() {
        val interactor = TestInteractor()
        interactor.activate()
        // Deactivation clears the scope, so the next activate is not skipped by the early return
        // and builds a fresh scope.
        interactor.deactivate()
        interactor.activate()
        assertEquals(2, interactor.activations)
        assertTrue(interactor.jobs[0].isCancelled)
        assertTrue(interactor.jobs[1].isActive)
    }

    @Test
    fun `a workflow's job runs execute and is cancelled with its scope`() {
        val interactor = TestInteractor().apply { activate() }
        val started = CompletableDeferred<String>()
        val workflow = object : Workflow<String>() {
            override suspend fun execute(item: String) {
                started.complete(item)
                awaitCancellation()
            }
        }
        val job = workflow.subscribe("item", interactor.activeScope)
        // With the unconfined dispatcher, execute has already run up to awaitCancellation, so
        // getCompleted does not throw.
        assertEquals("item", started.getCompleted())
        interactor.deactivate()
        assertFalse(job.isActive)
    }
}
