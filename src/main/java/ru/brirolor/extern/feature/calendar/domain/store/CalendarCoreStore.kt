/*
 * Store type for the calendar feature, fixed to CalendarAction, with no members of its own.
 */
package ru.brirolor.extern.feature.calendar.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.feature.calendar.domain.CalendarAction

interface CalendarCoreStore : CoroutineCoreStore<CalendarAction>
