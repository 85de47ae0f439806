/*
 * Sealed set of effect commands for the calendar and forms list. It covers initial loading,
 * onboarding checks, the organization filter count warning, saving and observing filters, a dated
 * calendar request and snackbar display.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList

import org.threeten.bp.LocalDate
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.feature.calendar.domain.CalendarAction

sealed class CalendarCoreEffect : CoreEffect {

    object LoadInitialData : CalendarCoreEffect()

    object CheckOnboardingState : CalendarCoreEffect()

    object CheckUpdateOnboarding : CalendarCoreEffect()

    /**
     * Defaults to false, so a bare instance records that onboarding is off.
     */
    data class SetOnboardingState(
        val isOnboarding: Boolean = false,
    ) : CalendarCoreEffect()

    object CheckOrganizationFilterCountWarning : CalendarCoreEffect()

    data object ObserveFilters : CalendarCoreEffect()

    data class SetOrganizationFilterCountWarning(
        val isNeedShow: Boolean = false,
    ) : CalendarCoreEffect()

    object SetOrganizationFilterCountWasShown : CalendarCoreEffect()

    /**
     * Keeps the Requests action that triggered it next to the date range and organization ids it
     * was built from.
     */
    data class SendCalendarRequest(
        val sourceAction: CalendarAction.CalendarAndFormsListAction.Requests,
        val dateFrom: LocalDate,
        val dateTo: LocalDate,
        val organizationIds: List<String>,
    ) : CalendarCoreEffect()

    data class SaveOrganizationFilters(val filters: List<String>) : CalendarCoreEffect()

    object HideSnackBar : CalendarCoreEffect()

    data class ShowSnackBar(
        val messageState: MessageState.TextWithIcon,
    ) : CalendarCoreEffect()
}
