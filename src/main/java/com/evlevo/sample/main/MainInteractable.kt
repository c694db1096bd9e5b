package com.evlevo.sample.main

import com.evlevo.Interactable
import com.evlevo.sample.budget.BudgetListener
import com.evlevo.sample.calendar.CalendarListener
import com.evlevo.sample.crash.CrashListener
import com.evlevo.sample.groceries.GroceriesListener
import com.evlevo.sample.home.HomeListener
import com.evlevo.sample.sidemenu.SideMenuListener

/**
 * The business logic interface for Main.
 *
 * MainInteractable also conforms to all child listener interfaces.
 * The Interactor class implements this interface to handle events from all child RIBs.
 */
interface MainInteractable :
    Interactable,
    MainActionableItem,
    SideMenuListener,
    HomeListener,
    CalendarListener,
    GroceriesListener,
    BudgetListener,
    CrashListener {

    /** The current router. */
    var router: MainRouting?
}
