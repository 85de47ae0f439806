/*
 * Marks the calendar feature's async handler type, adding nothing to CoroutineAsyncHandler.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList

import ru.brirolor.extern.common.shared.store.CoroutineAsyncHandler

interface CalendarAsyncHandler: CoroutineAsyncHandler
