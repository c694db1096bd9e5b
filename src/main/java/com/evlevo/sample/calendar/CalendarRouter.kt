/*
 * Attaches and detaches the add-event and edit-event child routers, and shows or hides their views
 * in the calendar view controller. Each child slot holds at most one router at a time. The init
 * block registers this router with the interactor, and that is how the interactor's navigation
 * calls reach it.
 */
package com.evlevo.sample.calendar

import com.evlevo.ViewableRouter
import com.evlevo.sample.addcalendarevent.AddCalendarEventBuildable
import com.evlevo.sample.addcalendarevent.AddCalendarEventRouting
import com.evlevo.sample.editcalendarevent.EditCalendarEventBuildable
import com.evlevo.sample.editcalendarevent.EditCalendarEventRouting

class CalendarRouter(
    interactor: CalendarInteractable,
    view: CalendarViewControllable,
    private val addBuilder: AddCalendarEventBuildable,
    private val editBuilder: EditCalendarEventBuildable,
) : ViewableRouter<CalendarInteractable, CalendarViewControllable>(interactor, view),
    CalendarRouting {

    /**
     * Non-null exactly while the matching child is attached and shown. The route-away methods
     * reset it.
     */
    private var addRouter: AddCalendarEventRouting? = null
    private var editRouter: EditCalendarEventRouting? = null

    init {
        interactor.router = this
    }

    override val viewControllable: CalendarViewControllable
        get() = viewController

    /**
     * Returns early when add is already shown, so a double tap attaches no second child.
     */
    override fun routeToAddEvent() {
        if (addRouter != null) return
        val router = addBuilder.build(interactor)
        addRouter = router
        viewController.showAddEvent(router.viewControllable)
        attachChild(router)
    }

    override fun routeToEditEvent(eventId: String) {
        // A second edit request while one is open is ignored, even for a different eventId.
        if (editRouter != null) return
        val router = editBuilder.build(interactor, eventId)
        editRouter = router
        viewController.showEditEvent(router.viewControllable)
        attachChild(router)
    }

    override fun routeAwayFromAddEvent() {
        addRouter?.let {
            detachChild(it)
            viewController.hideAddEvent()
            addRouter = null
        }
    }

    override fun routeAwayFromEditEvent() {
        editRouter?.let {
            detachChild(it)
            viewController.hideEditEvent()
            editRouter = null
        }
    }
}
