/*
 * Bundles the calendar store, date-time provider, async handler and navigation store that a
 * calendar screen component receives as one constructor argument. It only holds references and
 * adds no behaviour.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.decompose

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAsyncHandler
import ru.brirolor.extern.feature.calendar.domain.store.CalendarStore

class CalendarScreenDependencies(
    val store: CalendarStore,
    val dateTimeProvider: DateTimeProvider,
    val calendarAsyncHandler: CalendarAsyncHandler,
    val navigationStore: NavigationStore,
)
