/*
 * Builds the calendar feature's store and persists its state. DefaultCalendarStore hands its
 * stateful store behaviour to DefaultCoroutineStore and passes it the two StateKeeper extensions
 * below, one to load state and one to register the saver. getSavedStateOrDefault rebuilds
 * CalendarGlobalState from a saved snapshot, or falls back to a default. registerSaver turns the
 * live state into that snapshot. Both use the same key, CalendarGlobalState's class name, so they
 * must stay in step.
 */
package ru.brirolor.extern.feature.calendar.domain.store

import com.arkivanov.essenty.statekeeper.StateKeeper
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.LocalDate
import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.baseFeature.extensions.consume
import ru.brirolor.extern.common.baseFeature.extensions.safeRegister
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.store.base.saveStateOrNull
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.common.shared.store.coroutines.DefaultCoroutineStore
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.data.models.FormTotalStatusCount
import ru.brirolor.extern.feature.calendar.domain.CalendarAction
import ru.brirolor.extern.feature.calendar.domain.CalendarGlobalReducer
import ru.brirolor.extern.feature.calendar.domain.CalendarGlobalState
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationsStatusesListState
import timber.log.Timber

/**
 * Every CoroutineStatefulStore member is delegated to a DefaultCoroutineStore. It is built from
 * the state loader, the saver registration, the reducer, the proceed functions of the analytics
 * and navigation stores, and a name string. CalendarStore and CalendarCoreStore declare no members
 * of their own.
 */
class DefaultCalendarStore(
    reducer: CalendarGlobalReducer,
    private val analyticsStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore,
    keeper: StateKeeper,
) : CalendarStore,
    CalendarCoreStore,
    CoroutineCoreStore<CalendarAction>,
    CoroutineStatefulStore<CalendarAction, CalendarGlobalState> by DefaultCoroutineStore(
        keeper::getSavedStateOrDefault,
        keeper::registerSaver,
        reducer,
        analyticsStore::proceed,
        navigationStore::proceed,
        "DefaultCalendarStore",
    )

/**
 * Rebuilds live state from the snapshot stored under the key, or returns a default when nothing is
 * stored there. Only the restored branch is logged, because also sits before the elvis. The
 * default is CalendarAndFormsListState.default() plus a LocalDate.MIN deadline, a placeholder form
 * of zeros and empty values, an Init request, no document flows and a hidden bottom sheet.
 */
private fun StateKeeper.getSavedStateOrDefault(): CalendarGlobalState =
    consume(CalendarGlobalState::class.java.name, CalendarGlobalState.SavedState::class)
        ?.let { savedState ->
            CalendarGlobalState(
                with(savedState.calendarAndFormsListState) {
                    // Arguments are positional, so their order must follow the constructor's
                    // parameter order, and swapping two fields of the same type would still
                    // compile. registerSaver always writes a null calendarRequest, so this branch
                    // restores it as ILCE.Init and never as Complete.
                    CalendarAndFormsListState(
                        dateFrom,
                        dateTo,
                        selectedOrganizationIds,
                        calendarForms,
                        calendarRequest?.let { ILCE.Complete(it) } ?: ILCE.Init(),
                        isOnboardingEnabled,
                        chosenDate,
                        totalOrganizationsCount,
                        minimumUploadMonth,
                        maximumUploadMonth,
                        today,
                        scrollToChosenDate
                    )
                },
                with(savedState.organisationsStatusesListState) {
                    // Same positional mapping as above. documentFlowRequest comes back as
                    // ILCE.Complete when saveStateOrNull produced a value, and as ILCE.Init when
                    // it produced null.
                    OrganizationsStatusesListState(
                        currentDeadline,
                        currentForm,
                        documentFlowRequest?.let { ILCE.Complete(it) } ?: ILCE.Init(),
                        documentFlowList,
                        isVisibleDocumentFlowsBottomSheet
                    )
                }
            )
        }
        ?.also { Timber.d("Restored state: $it") }
        ?: CalendarGlobalState(
            CalendarAndFormsListState.default(),
            OrganizationsStatusesListState(
                LocalDate.MIN,
                CalendarForm(0, emptyList(), "", "", "", 0, 0, FormTotalStatusCount(0, 0, 0, 0, 0, 0), "", ""),
                ILCE.Init(),
                emptyList(),
                false
            )
        )

/**
 * Registers the saver under the same key that getSavedStateOrDefault reads.
 */
private fun StateKeeper.registerSaver(state: StateFlow<CalendarGlobalState>) {
    safeRegister(CalendarGlobalState::class.java.name) {
        // state.value is read inside the lambda, so the snapshot holds the state at the moment of
        // saving, not the state at registration.
        with(state.value) {
            // Because of the empty list and null written here, a restored calendar state has no
            // forms and its request starts again from ILCE.Init.
            CalendarGlobalState.SavedState(
                calendarAndFormsListState = with(calendarAndFormsListState) {
                    // Calendar forms and the calendar request are not persisted
                    CalendarAndFormsListState.SavedState(
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        selectedOrganizationIds = selectedOrganizationIds,
                        calendarForms = listOf(),
                        calendarRequest = null,
                        isOnboardingEnabled = isOnboardingEnabled,
                        chosenDate = chosenDate,
                        totalOrganizationsCount = totalOrganizationsCount,
                        minimumUploadMonth = minimumUploadMonth,
                        maximumUploadMonth = maximumUploadMonth,
                        today = today,
                        scrollToChosenDate = scrollToChosenDate
                    )
                },
                organisationsStatusesListState = with(organisationsStatusesListState) {
                    // currentForm and documentFlowList are saved as they are, unlike calendarForms
                    // above. Only the request goes through saveStateOrNull.
                    OrganizationsStatusesListState.SavedState(
                        currentDeadline = currentDeadline,
                        currentForm = currentForm,
                        documentFlowRequest = documentFlowRequest.saveStateOrNull(),
                        documentFlowList = documentFlowList,
                        isVisibleDocumentFlowsBottomSheet = isVisibleDocumentFlowsBottomSheet,
                    )
                }
            )
        }
    }
}
