/*
 * Forwards the calendar screen callbacks to the calendar store as actions, each callback making
 * exactly one store.proceed call, and exposes the given context's component features by
 * delegation.
 */
package ru.brirolor.extern.feature.calendar.domain.calendar.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import org.threeten.bp.YearMonth
import ru.brirolor.extern.feature.calendar.domain.CalendarAction
import ru.brirolor.extern.feature.calendar.domain.store.CalendarStore
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Day

/**
 * onMonthSlide isn't overridden, so it keeps the interface's empty default.
 */
internal class DefaultCalendarComponent(
    context: DefaultComponentContext,
    private val store: CalendarStore,
) : CalendarComponent, ComponentContext by context {

    /**
     * The month argument is not used; which months load is worked out from the store's state.
     */
    override fun loadPreviousPeriod(month: YearMonth) = store.proceed(CalendarAction.CalendarAndFormsListAction.Requests.LoadPreviousPeriod)
    override fun loadNextPeriod(month: YearMonth) = store.proceed(CalendarAction.CalendarAndFormsListAction.Requests.LoadNextPeriod)

    override fun onDayClick(day: Day) = store.proceed(CalendarAction.CalendarAndFormsListAction.ClickCalendarDate(day))

    override fun onTodayClick() = store.proceed(CalendarAction.CalendarAndFormsListAction.ClickToday)
}
