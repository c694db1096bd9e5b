/*
 * Events the view sends to its delegate, the presenter. The lifecycle calls stop there, and the
 * rest pass to the listener.
 */
package com.evlevo.sample.addtransaction

interface AddTransactionViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun setType(type: String)
    fun appendDigit(digit: Int)
    fun appendDoubleZero()
    fun deleteDigit()
    fun setCategory(value: String)
    fun setMerchant(value: String)
    fun setDate(year: Int, month: Int, day: Int)
    fun setNote(value: String)
    fun save()
    fun didTapCancel()
}
