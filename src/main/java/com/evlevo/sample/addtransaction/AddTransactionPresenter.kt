/*
 * Turns the interactor's raw form fields into a view model and passes every view event back to the
 * listener unchanged. Each presentForm call builds a complete model, so the view gets the whole
 * form state on every render rather than a delta. The delegate methods are one-line pass-throughs;
 * only didTapCancel changes name, becoming cancel on the way to the listener.
 */
package com.evlevo.sample.addtransaction

import com.evlevo.Presenter
import com.evlevo.sample.budget.formatCents
import com.evlevo.sample.util.parseIsoDate
import com.evlevo.sample.util.prettyDateFull

// Pure presentation logic. Formats the cents amount + fields for display
// and the view renders the [AddTransactionViewModel] as-is.
class AddTransactionPresenter(
    view: AddTransactionViewable,
) : Presenter<AddTransactionViewable, AddTransactionPresentableListener>(view),
    AddTransactionPresentable, AddTransactionViewDelegate {

    override fun presentForm(
        type: String,
        amountCents: Int,
        category: String,
        merchant: String,
        occurredOn: String,
        note: String,
        isSaving: Boolean,
        errorMessage: String?,
    ) {
        // Any type other than income, including expense, gets the minus sign. For example, expense
        // with 1234 cents shows the minus sign followed by formatCents(1234).
        val sign = if (type == "income") "+" else "−"
        // parseIsoDate returns a nullable result here; null makes the model's year, month and day
        // all 0.
        val ymd = parseIsoDate(occurredOn)
        // canSave is false whenever save would ignore the tap for a zero amount, a blank category
        // or a save already in flight.
        view.renderAddTransaction(
            AddTransactionViewModel(
                type = type,
                amountDisplay = "$sign${formatCents(amountCents)}",
                category = category,
                merchant = merchant,
                occurredOn = occurredOn,
                occurredOnLabel = if (occurredOn.isBlank()) "" else prettyDateFull(occurredOn),
                occurredYear = ymd?.first ?: 0,
                occurredMonth = ymd?.second ?: 0,
                occurredDay = ymd?.third ?: 0,
                note = note,
                canSave = amountCents > 0 && category.isNotBlank() && !isSaving,
                isSaving = isSaving,
                errorMessage = errorMessage,
            ),
        )
    }

    override fun didAppear() { /* all input flows through the listener */ }
    override fun willDisappear() { }

    override fun setType(type: String) { listener?.setType(type) }
    override fun appendDigit(digit: Int) { listener?.appendDigit(digit) }
    override fun appendDoubleZero() { listener?.appendDoubleZero() }
    override fun deleteDigit() { listener?.deleteDigit() }
    override fun setCategory(value: String) { listener?.setCategory(value) }
    override fun setMerchant(value: String) { listener?.setMerchant(value) }
    override fun setDate(year: Int, month: Int, day: Int) { listener?.setDate(year, month, day) }
    override fun setNote(value: String) { listener?.setNote(value) }
    override fun save() { listener?.save() }
    override fun didTapCancel() { listener?.cancel() }
}
