package com.evlevo.sample.main

import com.evlevo.sample.budget.BudgetViewFactory
import com.evlevo.sample.calendar.CalendarViewFactory
import com.evlevo.sample.crash.CrashViewFactory
import com.evlevo.sample.groceries.GroceriesViewFactory
import com.evlevo.sample.home.HomeViewFactory
import com.evlevo.sample.sidemenu.SideMenuViewFactory

/**
 * Factory interface for creating [MainView] instances.
 */
interface MainViewFactory {

    /**
     * Creates a new [MainView] instance.
     */
    fun create(): MainView

    /**
     * Provides access to the [SideMenuViewFactory].
     */
    fun sideMenuViewFactory(): SideMenuViewFactory

    /**
     * Provides access to the [HomeViewFactory].
     */
    fun homeViewFactory(): HomeViewFactory

    /**
     * Provides access to the [CalendarViewFactory].
     */
    fun calendarViewFactory(): CalendarViewFactory

    /**
     * Provides access to the [GroceriesViewFactory].
     */
    fun groceriesViewFactory(): GroceriesViewFactory

    /**
     * Provides access to the [BudgetViewFactory].
     */
    fun budgetViewFactory(): BudgetViewFactory

    /**
     * Provides access to the [CrashViewFactory].
     */
    fun crashViewFactory(): CrashViewFactory

}
