/*
 * The interactor implements these; the presenter forwards each view input event here, one call per
 * user action.
 */
package com.evlevo.sample.addtransaction

interface AddTransactionPresentableListener {
    fun setType(type: String)
    fun appendDigit(digit: Int)
    fun appendDoubleZero()
    fun deleteDigit()
    fun setCategory(value: String)
    fun setMerchant(value: String)
    // Fired when the user picks a date.
    fun setDate(year: Int, month: Int, day: Int)
    fun setNote(value: String)
    fun save()
    fun cancel()
}
