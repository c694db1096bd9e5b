package com.evlevo.sample.addtransaction

// ── Interactor ⇄ Presenter contract ─────────────────────────────────────────────

// What the Interactor pushes to the presenter to render the add-transaction form. The presenter turns
// the raw fields into a [AddTransactionViewModel]; nothing else crosses this boundary.
interface AddTransactionPresentable {
    /**
     * Called on every working-copy change with the whole form, including the current saving and
     * error state.
     */
    fun presentForm(
        type: String,
        amountCents: Int,
        category: String,
        merchant: String,
        occurredOn: String,
        note: String,
        isSaving: Boolean,
        errorMessage: String?,
    )
}
