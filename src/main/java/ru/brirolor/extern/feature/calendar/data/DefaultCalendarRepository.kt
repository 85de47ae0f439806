/*
 * Implements CalendarRepository on top of the calendar API, remote config and key-value
 * preferences. Both network reads take the account id from the session, build the request, map the
 * response into domain models and turn every failure except cancellation into NetworkResult.Error.
 * The maximum upload year turns a callback-based remote config fetch into a suspending call.
 * Filter sets are stored under keys that append the account id to a fixed prefix, while the two
 * flags use fixed keys and default to true.
 */
package ru.brirolor.extern.feature.calendar.data


import ru.brirolor.extern.feature.calendar.extensions.toOffsetDateTime
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository
import ru.brirolor.extern.feature.calendar.data.mapper.CalendarDocumentFlowMapper
import ru.brirolor.extern.feature.calendar.data.mapper.CalendarReportsMapper
import ru.brirolor.extern.feature.calendar.data.models.CalendarReports
import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlow
import ru.brirolor.extern.feature.calendar.network.CalendarApi
import ru.brirolor.extern.feature.calendar.network.model.requests.ApiCalendar
import ru.brirolor.preferences.Preferences

internal class DefaultCalendarRepository(
    private val serviceApi: CalendarApi,
    private val sessionRepository: SessionRepository,
    private val calendarReportsMapper: CalendarReportsMapper,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val calendarDocumentFlowMapper: CalendarDocumentFlowMapper,
    private val dateTimeProvider: DateTimeProvider,
    private val preferences: Preferences
) : CalendarRepository {

    override suspend fun getReports(
        organizationIds: List<String>,
        fromTime: OffsetDateTime,
        tillTime: OffsetDateTime,
        activeOnly: Boolean
    ): NetworkResult<CalendarReports> {
        // Read before the try, so an exception thrown here reaches the caller instead of becoming
        // NetworkResult.Error.
        val accountId = sessionRepository.getAccountId()
        return try {
            val apiRequest = ApiCalendar(organizationIds, fromTime, tillTime, activeOnly)
            val apiTask = serviceApi.getReports(accountId, apiRequest)
            NetworkResult.Success(calendarReportsMapper.map(apiTask))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetworkResult.Error(e)
        }
    }

    override suspend fun getDocumentFlows(
        organizationId: String,
        reportFormId: Int,
        deadline: LocalDate,
        year: Int,
        month: Int
    ): NetworkResult<List<CalendarDocumentFlow>> {
        val accountId = sessionRepository.getAccountId()
        return try {
            val apiResponse = serviceApi.getDocumentFlows(
                accountId,
                organizationId,
                reportFormId,
                deadline.toOffsetDateTime(),
                year,
                month
            )
            // Only the documentFlows list of the response is mapped; the rest of the response is
            // dropped.
            NetworkResult.Success(calendarDocumentFlowMapper.map(apiResponse.documentFlows))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetworkResult.Error(e)
        }
    }

    override suspend fun getCalendarMaxUploadYear(): Long {
        // The coroutine resumes only when the completion listener runs, once for each fetch,
        // whether the fetch succeeded or failed.
        return suspendCoroutine { continuation ->
            remoteConfigRepository.fetchRemoteConfig()
                .addOnCompleteListener { task ->

                    // Falls back to the year after the current one when the remote config can't be fetched
                    val value = if (task.isSuccessful) {
                        // Read only after the fetch has completed successfully.
                        remoteConfigRepository.calendarMaxUploadYear
                    } else {
                        // The 1L makes the sum a Long, matching the return type; a current year N
                        // gives N + 1.
                        dateTimeProvider.currentDay.year + 1L
                    }

                    continuation.resume(value)
                }
        }
    }

    override fun getSavedOrganizationFilters(accountId: String): Set<String>? {
        // Concatenates with no separator, so account id "abc" uses the key
        // "organization_filtersabc".
        return preferences.getStringSet("$ORGANIZATION_FILTERS$accountId")
    }

    override fun saveOrganizationFilters(accountId: String, filterIds: Set<String>) {
        preferences.putStringSet(
            "$ORGANIZATION_FILTERS$accountId",
            filterIds
        )
    }

    override fun getNeedToShowOrganizationFilterCountWarning(): Boolean {
        // Defaults to true, so the warning counts as needed until the setter below has stored
        // false.
        return preferences.getBoolean(FILTER_ORGANIZATION_COUNT_WARNING, true)
    }

    override fun setNeedToShowOrganizationFilterCountWarning() {
        preferences.putBoolean(FILTER_ORGANIZATION_COUNT_WARNING, false)
    }

    override fun setIsOnboardingState(value: Boolean) {
        preferences.putBoolean(ONBOARDING_STATE, value)
    }

    override fun getIsOnboardingState(): Boolean {
        // Also defaults to true until false is stored, so onboarding counts as active on a fresh
        // install.
        return preferences.getBoolean(ONBOARDING_STATE, true)
    }

    companion object {
        private const val FILTER_ORGANIZATION_COUNT_WARNING = "filter_organization_count_warning"
        private const val ONBOARDING_STATE = "onboarding_state"
        private const val ORGANIZATION_FILTERS = "organization_filters"
    }
}
