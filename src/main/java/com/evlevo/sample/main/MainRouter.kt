/*
 * Owns the child routers under the main screen and keeps the view in step with them: one tab bar
 * attached once, at most one tab content child at a time, and an optional crash overlay. Each
 * route builds a child with the interactor as its listener, records it, hands its view to the main
 * view, then attaches it. Switching tabs first detaches the current content. Lookups into the tab
 * bar and the content use casts that do nothing when the child's interactable lacks the expected
 * type.
 */
package com.evlevo.sample.main

import com.evlevo.Routing
import com.evlevo.ViewableRouter
import com.evlevo.sample.budget.BudgetBuildable
import com.evlevo.sample.budget.BudgetRouting
import com.evlevo.sample.calendar.CalendarBuildable
import com.evlevo.sample.calendar.CalendarRouting
import com.evlevo.sample.crash.CrashBuildable
import com.evlevo.sample.crash.CrashRouting
import com.evlevo.sample.groceries.GroceriesBuildable
import com.evlevo.sample.groceries.GroceriesRouting
import com.evlevo.sample.home.HomeBuildable
import com.evlevo.sample.home.HomeRouting
import com.evlevo.sample.sidemenu.SideMenuActionableItem
import com.evlevo.sample.sidemenu.SideMenuBuildable
import com.evlevo.sample.sidemenu.SideMenuRouting
import com.evlevo.sample.support.TabContentRoot

class MainRouter(
    interactor: MainInteractable,
    view: MainViewControllable,
    private val sideMenuBuilder: SideMenuBuildable,
    private val homeBuilder: HomeBuildable,
    private val calendarBuilder: CalendarBuildable,
    private val groceriesBuilder: GroceriesBuildable,
    private val budgetBuilder: BudgetBuildable,
    private val crashBuilder: CrashBuildable,
) : ViewableRouter<MainInteractable, MainViewControllable>(interactor, view), MainRouting {

    private var sideMenuRouter: SideMenuRouting? = null
    /**
     * Each tab field holds its child only while that child is the current content;
     * routeAwayFromContent clears the matching field.
     */
    private var homeRouter: HomeRouting? = null
    private var calendarRouter: CalendarRouting? = null
    private var groceriesRouter: GroceriesRouting? = null
    private var budgetRouter: BudgetRouting? = null
    /**
     * The attached content child, whichever tab it is; null after routeAwayFromContent.
     */
    private var currentContentRouter: Routing? = null
    /**
     * Non-null exactly while the crash overlay is attached, so repeat routeToCrash calls do
     * nothing.
     */
    private var crashRouter: CrashRouting? = null

    /**
     * Links the interactor back to this router; the interactor's routing calls are skipped until
     * this runs.
     */
    init {
        interactor.router = this
    }

    override val viewControllable: MainViewControllable
        get() = viewController

    override fun routeToCrash() {
        if (crashRouter != null) return
        val router = crashBuilder.build(interactor)
        crashRouter = router
        viewControllable.showCrashOverlay(router.viewControllable)
        attachChild(router)
    }

    /**
     * Detaches before hiding the overlay; does nothing if no overlay is shown.
     */
    override fun routeAwayFromCrash() {
        val router = crashRouter ?: return
        detachChild(router)
        crashRouter = null
        viewControllable.hideCrashOverlay()
    }

    /**
     * Attaches the tab bar once; later calls return early.
     */
    override fun attachTabBar() {
        if (sideMenuRouter != null) return
        val router = sideMenuBuilder.build(interactor)
        sideMenuRouter = router
        viewControllable.showTabBar(router.viewControllable)
        attachChild(router)
    }

    /**
     * Does nothing if no tab bar is attached or its interactable is not a SideMenuActionableItem.
     */
    override fun highlightMenu(itemId: String?) {
        (sideMenuRouter?.interactable as? SideMenuActionableItem)?.highlight(itemId)
    }

    /**
     * The other tab routes repeat these steps: detach the current content, build, record the child
     * as both tab field and current content, show it, attach it. Calling it again for the same tab
     * builds a new child.
     */
    override fun routeToHome() {
        routeAwayFromContent()
        val router = homeBuilder.build(interactor)
        homeRouter = router
        currentContentRouter = router
        viewControllable.showContent(router.viewControllable)
        attachChild(router)
    }

    override fun routeToCalendar() {
        routeAwayFromContent()
        val router = calendarBuilder.build(interactor)
        calendarRouter = router
        currentContentRouter = router
        viewControllable.showContent(router.viewControllable)
        attachChild(router)
    }

    override fun routeToGroceries() {
        routeAwayFromContent()
        val router = groceriesBuilder.build(interactor)
        groceriesRouter = router
        currentContentRouter = router
        viewControllable.showContent(router.viewControllable)
        attachChild(router)
    }

    override fun routeToBudget() {
        routeAwayFromContent()
        val router = budgetBuilder.build(interactor)
        budgetRouter = router
        currentContentRouter = router
        viewControllable.showContent(router.viewControllable)
        attachChild(router)
    }

    /**
     * Only content whose interactable implements TabContentRoot can pop; otherwise nothing
     * happens.
     */
    override fun popCurrentContentToRoot() {
        (currentContentRouter?.interactable as? TabContentRoot)?.popToRoot()
    }

    /**
     * Identity checks clear only the tab field holding the detached child; for example, leaving
     * budget nulls budgetRouter. The view is cleared last.
     */
    override fun routeAwayFromContent() {
        val current = currentContentRouter ?: return
        detachChild(current)
        if (current === homeRouter) homeRouter = null
        if (current === calendarRouter) calendarRouter = null
        if (current === groceriesRouter) groceriesRouter = null
        if (current === budgetRouter) budgetRouter = null
        currentContentRouter = null
        viewControllable.clearContent()
    }
}
