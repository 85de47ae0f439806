/*
 * Closed set of states for the calendar forms-list screen: a list with its dates, scroll flag and
 * pagination state, or data-free onboarding or no-forms-found states.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose

import org.threeten.bp.LocalDate

import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarRequestStates

sealed class CalendarScreenState {

    data class ListState(
        val formListItems: List<FormListItem>,
        val today: LocalDate,
        val chosenDate: LocalDate,
        val scrollToChosenDate: Boolean,
        val paginationState: CalendarRequestStates
    ) : CalendarScreenState()

    object OnboardingState : CalendarScreenState()

    object FormsNotFoundError : CalendarScreenState()

}
