/*
 * Calendar result: total organization count, unfound organization IDs, and forms grouped by
 * deadline.
 */
package ru.brirolor.extern.feature.calendar.data.models

data class CalendarReports(
    val totalOrganizationsCount: Int,
    val notFoundOrganizationIds: List<String>,
    val forms: List<CalendarForms>
)
