/*
 * Immutable snapshot of what the add-transaction screen shows; the defaults describe an empty
 * expense entry that cannot yet be saved and is not saving.
 */
package com.evlevo.sample.addtransaction

data class AddTransactionViewModel(
    val type: String = "expense",
    val amountDisplay: String = "−$0.00",
    val category: String = "",
    val merchant: String = "",
    val occurredOn: String = "",
    val occurredOnLabel: String = "",
    val occurredYear: Int = 0,
    val occurredMonth: Int = 0,
    val occurredDay: Int = 0,
    val note: String = "",
    val canSave: Boolean = false,
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
)
