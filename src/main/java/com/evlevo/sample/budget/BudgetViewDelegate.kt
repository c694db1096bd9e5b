/*
 * Events the view reports to BudgetPresenter, which forwards all but the two lifecycle calls to
 * its listener.
 */
package com.evlevo.sample.budget

interface BudgetViewDelegate {
    fun didAppear()
    fun willDisappear()
    fun didTapPreviousMonth()
    fun didTapNextMonth()
    fun didSelectMonth(month: String)
    fun didTapAddTransaction()
    fun didCloseAddTransaction()
    fun didTapUpgrade()
    fun didClosePaywall()
}
