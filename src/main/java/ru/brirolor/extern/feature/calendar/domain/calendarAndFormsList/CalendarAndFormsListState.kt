/*
 * Holds the calendar screen's immutable state: the viewed date range, the selected organization
 * ids, the loaded forms, the request status, the chosen date and the allowed upload months. The
 * companion's default builds a starting value from the current date, with empty lists, a zero
 * count and both flags off. The nested SavedState repeats the same fields as a Parcelable, except
 * that the request is kept as a nullable CalendarRequestStates instead of being wrapped in ILCE.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList

import ru.brirolor.extern.feature.calendar.extensions.getEndMonth
import android.os.Parcelable


import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.calendar.data.models.CalendarForms

/**
 * Calendar feature state
 */
data class CalendarAndFormsListState(
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
    val selectedOrganizationIds: List<String>,
    val calendarForms: List<CalendarForms>,
    val calendarRequest: ILCE<CalendarRequestStates>,
    val isOnboardingEnabled: Boolean,
    val chosenDate: LocalDate,
    val totalOrganizationsCount: Int,
    val minimumUploadMonth: YearMonth,
    val maximumUploadMonth: YearMonth,
    val today: LocalDate,
    val scrollToChosenDate: Boolean,
) {

    companion object {
        /**
         * Every date here comes from the system clock in the default time zone at call time; when
         * the current month is March, dateFrom is February 1.
         */
        fun default(): CalendarAndFormsListState {
            // Viewed period: from the start of the previous month to the end of the next one
            val dateFrom = LocalDate.now().minusMonths(1).withDayOfMonth(1)
            val dateTo = LocalDate.now().plusMonths(1).getEndMonth()
            // Upload range: from January of the last year to December of the next year
            val minimumUploadMonth = YearMonth.now().minusYears(1).withMonth(1)
            // Because withMonth pins the ends to 1 and 12, the upload range spans three whole
            // calendar years, 36 months, whatever the current month is.
            val maximumUploadMonth = YearMonth.now().plusYears(1).withMonth(12)
            // chosenDate starts at LocalDate.MIN, which sorts before every real date, and
            // calendarRequest starts in ILCE.Init.
            return CalendarAndFormsListState(
                dateFrom = dateFrom,
                dateTo = dateTo,
                selectedOrganizationIds = emptyList(),
                calendarForms = emptyList(),
                calendarRequest = ILCE.Init(),
                isOnboardingEnabled = false,
                chosenDate = LocalDate.MIN,
                totalOrganizationsCount = 0,
                minimumUploadMonth = minimumUploadMonth,
                maximumUploadMonth = maximumUploadMonth,
                today = LocalDate.now(),
                scrollToChosenDate = false,
            )
        }
    }

    @Parcelize
    data class SavedState(
        val dateFrom: LocalDate,
        val dateTo: LocalDate,
        val selectedOrganizationIds: List<String>,
        val calendarForms: List<CalendarForms>,
        val calendarRequest: CalendarRequestStates?,
        val isOnboardingEnabled: Boolean,
        val chosenDate: LocalDate,
        val totalOrganizationsCount: Int,
        val minimumUploadMonth: YearMonth,
        val maximumUploadMonth: YearMonth,
        val today: LocalDate,
        val scrollToChosenDate: Boolean,
    ) : Parcelable
}
