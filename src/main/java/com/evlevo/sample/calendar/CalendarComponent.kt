/*
 * Derives the calendar unit's needs from its parent's dependency and also serves as the dependency
 * for the add and edit event children. The service is created once per component from the parent's
 * authenticated client and is shared with both children. The child view factories and builders are
 * made afresh on each property read.
 */
package com.evlevo.sample.calendar

import com.evlevo.Component
import com.evlevo.sample.addcalendarevent.AddCalendarEventBuildable
import com.evlevo.sample.addcalendarevent.AddCalendarEventBuilder
import com.evlevo.sample.addcalendarevent.AddCalendarEventDependency
import com.evlevo.sample.addcalendarevent.AddCalendarEventViewFactory
import com.evlevo.sample.editcalendarevent.EditCalendarEventBuildable
import com.evlevo.sample.editcalendarevent.EditCalendarEventBuilder
import com.evlevo.sample.editcalendarevent.EditCalendarEventDependency
import com.evlevo.sample.editcalendarevent.EditCalendarEventViewFactory
import com.evlevo.sample.services.CalendarService
import com.evlevo.sample.services.CalendarServiceInterface

class CalendarComponent(dependency: CalendarDependency) :
    Component<CalendarDependency>(dependency),
    AddCalendarEventDependency,
    EditCalendarEventDependency {

    /**
     * Read from the parent once at construction; both child factory getters go through it.
     */
    val viewFactory: CalendarViewFactory = dependency.calendarViewFactory
    /**
     * Created eagerly when the component is built, so every child given this component sees this
     * one instance.
     */
    override val calendarService: CalendarServiceInterface = CalendarService(dependency.authenticatedApiClient)
    /**
     * A getter, so each read calls the factory again instead of caching a result.
     */
    override val addCalendarEventViewFactory: AddCalendarEventViewFactory
        get() = viewFactory.addCalendarEventViewFactory()

    override val editCalendarEventViewFactory: EditCalendarEventViewFactory
        get() = viewFactory.editCalendarEventViewFactory()

    /**
     * Passes this component as the child's dependency, which the child dependency interfaces make
     * possible; each read yields a new builder.
     */
    val addBuilder: AddCalendarEventBuildable
        get() = AddCalendarEventBuilder(this)

    val editBuilder: EditCalendarEventBuildable
        get() = EditCalendarEventBuilder(this)
}
