/*
 * Declares the calendar's Retrofit endpoints as suspend functions, so callers invoke them from a
 * coroutine. Both paths are scoped by accountId: one posts an ApiCalendar filter and returns
 * ApiCalendarTasks, and the other fetches document flows for a single form, deadline and period.
 */
package ru.brirolor.extern.feature.calendar.network

import org.threeten.bp.OffsetDateTime

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.brirolor.extern.common.network.models.documentFlow.ApiCalendarDocumentFlows
import ru.brirolor.extern.feature.calendar.network.model.requests.ApiCalendar
import ru.brirolor.extern.feature.calendar.network.model.response.ApiCalendarTasks

interface CalendarApi {
    @POST("v1/reports-tables/{accountId}/search-forms")
    suspend fun getReports(@Path("accountId") accountId: String, @Body docflowsRequest: ApiCalendar): ApiCalendarTasks

    @GET("v1/reports-tables/{accountId}/report-docflows")
    suspend fun getDocumentFlows(
        @Path("accountId") accountId: String,
        @Query("organizationId") organizationId: String,
        @Query("formId") formId: Int,
        @Query("deadline") deadline: OffsetDateTime,
        @Query("periodYear") periodYear: Int,
        @Query("periodNumber") periodNumber: Int
    ): ApiCalendarDocumentFlows
}
