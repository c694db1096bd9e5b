/*
 * Drives AddTransactionPresenter through the view's delegate, as the view would, with
 * AddTransactionInteractor as its listener and a budget service whose create records the
 * transaction and then fails. The fake view keeps only the last view model rendered in shown, so
 * every assertion reads the latest render. The init block wires presenter to interactor and view
 * to presenter before each test activates the interactor on an unconfined main dispatcher.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.sample.services.BudgetServiceInterface
import com.evlevo.sample.services.BudgetSummary
import com.evlevo.sample.services.NewTransaction
import com.evlevo.sample.services.Transaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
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
class AddTransactionPresenterTest {

    private val saved = mutableListOf<NewTransaction>()
    private val budget = object : BudgetServiceInterface {
        override fun summary(month: String?): Flow<BudgetSummary> = emptyFlow()
        override fun transactions(month: String?, limit: Int?): Flow<List<Transaction>> = emptyFlow()
        // A cold flow: the transaction is recorded only when the save collects it, and the
        // exception then drives the save's error path.
        override fun create(transaction: NewTransaction): Flow<Transaction> = flow {
            saved += transaction
            throw IllegalStateException("Couldn't save the transaction (500).")
        }
    }

    /**
     * The default view model stands until the presenter renders its first one.
     */
    private var shown = AddTransactionViewModel()
    private val view = object : AddTransactionViewable {
        override var delegate: AddTransactionViewDelegate? = null
        override fun renderAddTransaction(viewModel: AddTransactionViewModel) { shown = viewModel }
    }
    private val presenter = AddTransactionPresenter(view)
    private val interactor = AddTransactionInteractor(presenter, budget)

    init {
        presenter.listener = interactor
        view.delegate = presenter
    }

    @BeforeEach fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        interactor.activate()
    }

    @AfterEach fun tearDown() {
        interactor.deactivate()
        Dispatchers.resetMain()
    }

    @Test
    fun `keypad entry shows a signed dollar amount and the picked date`() {
        val keys = view.delegate!!
        assertEquals("−$0.00", shown.amountDisplay)
        listOf(1, 2, 3, 4, 5).forEach(keys::appendDigit)
        assertEquals("−$123.45", shown.amountDisplay)
        // Keys 1 to 5 give −$123.45; deleting a digit leaves 1234, the double zero makes 123400
        // and switching to income flips the sign, giving +$1,234.00.
        keys.deleteDigit()
        keys.appendDoubleZero()
        keys.setType("income")
        assertEquals("+$1,234.00", shown.amountDisplay)
        // The month is 1-based: 8 comes back as August in the label and as 8 in the occurred
        // fields.
        keys.setDate(2026, 8, 17)
        assertEquals("Monday, 17 August 2026", shown.occurredOnLabel)
        assertEquals(Triple(2026, 8, 17), Triple(shown.occurredYear, shown.occurredMonth, shown.occurredDay))
    }

    @Test
    fun `a save needs an amount and a category, and a failed save can be retried`() {
        val keys = view.delegate!!
        keys.appendDigit(5)
        assertFalse(shown.canSave)
        keys.setCategory(" Food ")
        keys.setMerchant("  ")
        assertTrue(shown.canSave)
        keys.save()
        // The single digit 5 is saved as amount 5, with the padded category trimmed to Food and
        // nulls in the other optional slots.
        assertEquals(NewTransaction(5, "expense", "Food", null, shown.occurredOn, null), saved.single())
        // After the failure the error is shown, saving has stopped and the form can be submitted
        // again.
        assertEquals("Couldn't save the transaction (500).", shown.errorMessage)
        assertFalse(shown.isSaving)
        assertTrue(shown.canSave)
    }
}
