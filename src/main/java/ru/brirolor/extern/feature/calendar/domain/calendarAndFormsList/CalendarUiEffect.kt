/*
 * Sealed set of one-off UI effects for the calendar, currently only showing the organization count
 * warning dialog.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList

import ru.brirolor.extern.common.shared.store.UiEffect

sealed interface CalendarUiEffect : UiEffect {

    data object ShowOrganizationCountWarningDialog : CalendarUiEffect
}
