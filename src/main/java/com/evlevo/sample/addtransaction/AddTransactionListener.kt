package com.evlevo.sample.addtransaction

// ── Listener ────────────────────────────────────────────────────────────────────

interface AddTransactionListener {
    // A transaction was created.
    fun didAddTransaction(interactor: AddTransactionInteractable)
    // The user cancelled without saving.
    fun didCancelAddTransaction(interactor: AddTransactionInteractable)
}
