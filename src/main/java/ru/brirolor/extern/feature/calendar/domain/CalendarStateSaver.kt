/*
 * Builds a saved snapshot of the calendar's global state from the latest value held in a
 * BehaviorSubject, and as a function with no arguments it fits wherever a () -> Any? state
 * provider is expected. It reads both sub-states of CalendarGlobalState and copies chosen fields
 * into their SavedState types, leaving some of the data out.
 */
package ru.brirolor.extern.feature.calendar.domain

import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.internal.saveStateOrNull
import ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList.CalendarAndFormsListState
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationsStatusesListState

/**
 * Сохранение состояния.
 * [subject] хранилище состояния, откуда мы его будем извлекать.
 */
internal class CalendarStateSaver(
    private val subject: BehaviorSubject<CalendarGlobalState>,
) : () -> Any? {
    /**
     * Сохранить все состояния, которые нас интересуют.
     */
    override fun invoke(): Any? {
        // If the subject has not emitted a value yet, its value is null and nothing is saved.
        val value = subject.value ?: return null

        val savedState = CalendarGlobalState.SavedState(
            calendarAndFormsListState = value.calendarAndFormsListState.run {
                // The companies list and current form are not kept here: they are written as an
                // empty list and null, while the dates, the selection and the dialog flags are
                // copied.
                CalendarAndFormsListState.SavedState(
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    selectedOrganizationIds = selectedOrganizationIds,
                    companiesList = emptyList(),
                    currentForm = null,
                    isOnboardingEnabled = isOnboardingEnabled,
                    chosenDate = chosenDate,
                    totalOrganizationsCount = totalOrganizationsCount,
                    minimumUploadMonth = minimumUploadMonth,
                    maximumUploadMonth = maximumUploadMonth,
                    today = today,
                    scrollToChosenDate = scrollToChosenDate,
                    isVisibleOrganizationCountWarningDialog = isVisibleOrganizationCountWarningDialog,
                )
            },
            organisationsStatusesListState = value.organisationsStatusesListState.run {
                // Unlike the other fields, the document flow request goes through saveStateOrNull
                // instead of being copied directly.
                OrganizationsStatusesListState.SavedState(
                    currentDeadline = currentDeadline,
                    currentForm = currentForm,
                    documentFlowRequest = documentFlowRequest.saveStateOrNull(),
                    documentFlowList = documentFlowList,
                    isVisibleDocumentFlowsBottomSheet = isVisibleDocumentFlowsBottomSheet,
                )
            },
        )
        return savedState
    }
}
