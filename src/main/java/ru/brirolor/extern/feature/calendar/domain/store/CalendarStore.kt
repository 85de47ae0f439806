/*
 * Contract for a stateful calendar store that pairs CalendarAction with CalendarGlobalState and
 * adds nothing to what CoroutineStatefulStore declares.
 */
package ru.brirolor.extern.feature.calendar.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.feature.calendar.domain.CalendarAction
import ru.brirolor.extern.feature.calendar.domain.CalendarGlobalState

interface CalendarStore : CoroutineStatefulStore<CalendarAction, CalendarGlobalState>
