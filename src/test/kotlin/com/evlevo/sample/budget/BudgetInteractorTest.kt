/*
 * Checks that BudgetInteractor presents only the latest month picked when summaries answer out of
 * order. The fake service holds each month's summary until that month's CompletableDeferred is
 * completed; 2026-12, also used for a null month, is already complete, so the load made on
 * activation answers at once. The fake presentable records just the month of each summary
 * presented.
 */
package com.evlevo.sample.budget

import com.evlevo.sample.services.BudgetServiceInterface
import com.evlevo.sample.services.BudgetSummary
import com.evlevo.sample.services.MockEntitlementService
import com.evlevo.sample.services.NewTransaction
import com.evlevo.sample.services.Transaction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

@OptIn(ExperimentalCoroutinesApi::class)
class BudgetInteractorTest {

    /** Each month's summary arrives when its answer is completed; the current month answers at once. */
    private class Service : BudgetServiceInterface {
        /**
         * Already complete, so the summary for a null or 2026-12 month emits without waiting.
         */
        val answers = mutableMapOf("2026-12" to CompletableDeferred(Unit))
        override fun summary(month: String?) = flow {
            val shown = month ?: "2026-12"
            // getOrPut creates a pending answer the first time a month is asked for, and the test
            // later completes it by month.
            answers.getOrPut(shown) { CompletableDeferred() }.await()
            emit(BudgetSummary(shown, 0, 0, 0, emptyList(), emptyList()))
        }
        override fun transactions(month: String?, limit: Int?) = flowOf(emptyList<Transaction>())
        override fun create(transaction: NewTransaction) = emptyFlow<Transaction>()
    }

    private class Screen : BudgetPresentable {
        val months = mutableListOf<String>()
        override fun presentLoading() = Unit
        override fun presentBudget(summary: BudgetSummary, transactions: List<Transaction>) { months += summary.month }
        override fun presentError(message: String) = Unit
        override fun presentPremium(isPremium: Boolean) = Unit
    }

    private val service = Service()
    private val screen = Screen()
    private val interactor = BudgetInteractor(screen, service, MockEntitlementService())

    @BeforeEach fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        interactor.activate()
    }

    @AfterEach fun tearDown() {
        interactor.deactivate()
        Dispatchers.resetMain()
    }

    @Test
    fun `a month answered late doesn't replace the month picked after it`() {
        interactor.selectMonth("2026-10")
        interactor.previousMonth()
        // Answering 2026-11 before 2026-10 makes the earlier pick answer last.
        service.answers.getValue("2026-11").complete(Unit)
        service.answers.getValue("2026-10").complete(Unit)
        interactor.nextMonth()
        // The late 2026-10 summary is never presented: only the activation's 2026-12, then
        // 2026-11, then the 2026-12 from nextMonth.
        assertEquals(listOf("2026-12", "2026-11", "2026-12"), screen.months)
    }
}
