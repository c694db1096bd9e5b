package com.evlevo.sample.addtransaction

import com.evlevo.PresentableInteractor
import com.evlevo.sample.services.BudgetServiceInterface
import com.evlevo.sample.services.NewTransaction
import com.evlevo.sample.util.isoDate
import com.evlevo.sample.util.todayIso
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// ── Business logic ──────────────────────────────────────────────────────────────

// Business logic for adding an expense/income. Pure RIBs: tracks a mutable working copy of the
// transaction in the Interactor, pushes each change to the presenter for display, and on save
// delegates to the injected [BudgetServiceInterface]. The amount is entered as integer minor units
// (cents) via a keypad, so the value is kept exactly with no floating-point round-trip.
class AddTransactionInteractor(
    presenter: AddTransactionPresentable,
    private val budgetService: BudgetServiceInterface,
) : PresentableInteractor<AddTransactionPresentable, AddTransactionListener>(presenter),
    AddTransactionInteractable, AddTransactionPresentableListener {

    /**
     * Set by AddTransactionRouter's init; it is null until then.
     */
    override var router: AddTransactionRouting? = null

    // Working copy of the transaction being entered.
    private var type: String = "expense"
    /**
     * Holds minor units; the keypad methods keep it within 0..maxAmountCents.
     */
    private var amountCents = 0
    private var category = ""
    private var merchant = ""
    private var occurredOn = todayIso()
    private var note = ""
    /**
     * While true, save() returns early, so repeated taps don't submit twice.
     */
    private var isSaving = false

    // Cap the typed amount at $1,000,000 so the keypad can't build an absurd number.
    private val maxAmountCents = 100_000_000

    /**
     * Renders once on activation so the view starts with the default working copy.
     */
    override fun didBecomeActive() {
        super.didBecomeActive()
        render()
    }

    /**
     * Every change re-sends the full form, so the view never combines partial updates.
     */
    private fun render(error: String? = null) {
        presenter.presentForm(type, amountCents, category, merchant, occurredOn, note, isSaving, error)
    }

    // ── AddTransactionPresentableListener (user input) ─────────────────────────
    override fun appendDigit(digit: Int) {
        // Values outside 0..9 are ignored rather than clamped.
        if (digit !in 0..9) return
        // Shifts left one decimal place, e.g. 1234 then 5 gives 12345 (123.45). Since amountCents
        // never exceeds 100_000_000, times 10 stays below Int.MAX_VALUE.
        val next = amountCents * 10 + digit
        if (next > maxAmountCents) return          // already at max — ignore further input
        amountCents = next
        render()
    }

    /**
     * On zero the call does nothing, so "00" never creates leading zeros.
     */
    override fun appendDoubleZero() {
        if (amountCents == 0) return
        // Long arithmetic because 100_000_000 × 100 would overflow Int.
        val next = amountCents.toLong() * 100
        // Unlike appendDigit, this clamps instead of ignoring, e.g. 5,000,000 × 100 gives
        // 100,000,000.
        amountCents = if (next > maxAmountCents) maxAmountCents else next.toInt()
        render()
    }

    override fun deleteDigit() {
        // Integer division drops the last digit, e.g. 12345 becomes 1234; zero stays zero.
        amountCents /= 10
        render()
    }

    override fun setType(type: String) {
        this.type = type
        render()
    }

    override fun setCategory(value: String) {
        this.category = value
        render()
    }

    override fun setMerchant(value: String) {
        this.merchant = value
        render()
    }

    override fun setDate(year: Int, month: Int, day: Int) {
        occurredOn = isoDate(year, month, day)   // rendered pretty by the presenter
        render()
    }

    override fun setNote(value: String) {
        this.note = value
        render()
    }

    /**
     * Blank optional fields are sent as null. The flag is reset only on failure; on success the
     * listener is told instead.
     */
    override fun save() {
        if (amountCents <= 0 || category.isBlank() || occurredOn.isBlank() || isSaving) return
        isSaving = true
        render()
        budgetService.create(
            NewTransaction(
                amountCents = amountCents,
                type = type,
                category = category.trim(),
                merchant = merchant.trim().ifBlank { null },
                occurredOn = occurredOn,
                note = note.trim().ifBlank { null },
            ),
        )
            .onEach { listener?.didAddTransaction(this) }
            .catch { error ->
                isSaving = false
                // Clears the saving flag so the user can retry, and shows the error or a fallback
                // message.
                render(error.message ?: "Couldn't save the transaction.")
            }
            .launchIn(activeScope)
    }

    override fun cancel() {
        listener?.didCancelAddTransaction(this)
    }
}
