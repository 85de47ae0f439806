/*
 * Defines the calendar data contract: two suspending network reads that wrap their outcome in
 * NetworkResult, a suspending lookup of the maximum upload year, and synchronous read/write pairs
 * for per-account organization filters, the filter-count warning flag and the onboarding flag.
 */
package ru.brirolor.extern.feature.calendar.data

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.feature.calendar.data.models.CalendarReports
import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlow

interface CalendarRepository {

    suspend fun getReports(
        organizationIds: List<String>,
        fromTime: OffsetDateTime,
        tillTime: OffsetDateTime,
        activeOnly: Boolean
    ): NetworkResult<CalendarReports>

    suspend fun getDocumentFlows(
        organizationId: String,
        reportFormId: Int,
        deadline: LocalDate,
        year: Int,
        month: Int
    ): NetworkResult<List<CalendarDocumentFlow>>

    suspend fun getCalendarMaxUploadYear(): Long

    /**
     * The nullable return lets a caller tell that no filter set was stored for that account.
     */
    fun getSavedOrganizationFilters(accountId: String): Set<String>?

    fun saveOrganizationFilters(accountId: String, filterIds: Set<String>)

    fun getNeedToShowOrganizationFilterCountWarning(): Boolean

    /**
     * Takes no value because it can only switch the warning off.
     */
    fun setNeedToShowOrganizationFilterCountWarning()

    fun setIsOnboardingState(value: Boolean)

    fun getIsOnboardingState(): Boolean
}
