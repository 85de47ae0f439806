/*
 * Defines the closed set of actions for the calendar feature's store, in two branches: one for the
 * calendar with its forms list, one for the organizations statuses list. Some actions are user
 * clicks or screen events, while others bring a NetworkResult back in, such as
 * HandleCalendarRequest and HandleDocumentFlowRequest. Because both branches are sealed, a when
 * over CalendarAction or either branch can be exhaustive.
 */
package ru.brirolor.extern.feature.calendar.domain

import org.threeten.bp.LocalDate

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.presentation.onboarding.OnboardingType
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.data.models.CalendarReports
import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlow
import ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model.Day

sealed class CalendarAction : Action {
    sealed class CalendarAndFormsListAction : CalendarAction() {
        data object ClickToday : CalendarAndFormsListAction()
        data class ClickCalendarDate(val day: Day) : CalendarAndFormsListAction()

        sealed class Requests : CalendarAndFormsListAction() {
            data object Initial : Requests()

            /**
             * The four period objects also implement PagingAction, so an is-check can pick them
             * out; Initial is a Requests but not a PagingAction, so that check excludes it.
             */
            object LoadPreviousPeriod : PagingAction, Requests()
            object LoadNextPeriod : PagingAction, Requests()
            object RetryPreviousPeriod : PagingAction, Requests()
            object RetryNextPeriod : PagingAction, Requests()
        }

        /**
         * Marker with no members; the shown code gives it four implementers, all inside Requests.
         */
        sealed interface PagingAction

        data object InitialScreen : CalendarAndFormsListAction()
        data class LoadInitialData(
            val organizationIds: List<String>,
            val maxUploadYear: Long
        ) : CalendarAndFormsListAction()

        /**
         * sourceAction records which Requests action started the load, so one handler can treat
         * the same result shape differently for Initial, previous-period and next-period loads,
         * and for their retries.
         */
        data class HandleCalendarRequest(
            val dateTo: LocalDate,
            val dateFrom: LocalDate,
            val sourceAction: Requests,
            val request: NetworkResult<CalendarReports>
        ) : CalendarAndFormsListAction()

        data object ClickFilter : CalendarAndFormsListAction()
        data class ApplyNewOrganizationFilters(
            val selectedOrganizationIds: List<String>
        ) : CalendarAndFormsListAction()

        /**
         * Carries a calendar result without the date range or source action that
         * HandleCalendarRequest has.
         */
        data class OrganizationFiltersCorrection(
            val request: NetworkResult<CalendarReports>
        ) : CalendarAndFormsListAction()

        data object OnOnboardingClick : CalendarAndFormsListAction()

        data object ScrolledToChosenDate : CalendarAndFormsListAction()
        data object ShowOrganizationFilterCountWarning : CalendarAndFormsListAction()
        data object SetOrganizationFilterCountWasShown : CalendarAndFormsListAction()

        data object CheckUpdateOnboarding : CalendarAndFormsListAction()
        data class ShowUpdateOnboarding(val onboardingType: OnboardingType) : CalendarAndFormsListAction()
        data object CheckOnboardingState : CalendarAndFormsListAction()

        data class SetOnboardingState(val isOnboarding: Boolean) : CalendarAndFormsListAction()
    }

    sealed class OrganizationsStatusesListAction : CalendarAction() {
        /**
         * The deadline date travels with the form rather than being read from it.
         */
        data class OnFormItemClick(val form: CalendarForm, val deadlineDate: LocalDate) :
            OrganizationsStatusesListAction()

        data class OnDocumentFlowClick(val documentFlowId: String) : OrganizationsStatusesListAction()

        data class OnOrganizationClick(val organizationId: String) : OrganizationsStatusesListAction()
        data object NavigateBack : OrganizationsStatusesListAction()
        data object OnDismissDocumentFlowsBottomSheet : OrganizationsStatusesListAction()
        data class HandleDocumentFlowRequest(val request: NetworkResult<List<CalendarDocumentFlow>>) :
            OrganizationsStatusesListAction()
    }
}
