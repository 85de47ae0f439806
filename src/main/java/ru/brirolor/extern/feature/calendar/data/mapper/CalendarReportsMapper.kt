/*
 * Builds the calendar's report model from the API task response. Deadline groups become
 * CalendarForms and their forms become CalendarForm entries, keeping the source order at both
 * levels. Organizations are converted by the injected OrganizationMapper. The six per-form
 * counters are gathered into one FormTotalStatusCount. The organization total and the not-found
 * IDs are copied straight across.
 */
package ru.brirolor.extern.feature.calendar.data.mapper

import ru.brirolor.extern.common.network.mappers.OrganizationMapper
import ru.brirolor.extern.feature.calendar.data.models.CalendarForm
import ru.brirolor.extern.feature.calendar.data.models.CalendarForms
import ru.brirolor.extern.feature.calendar.data.models.CalendarReports
import ru.brirolor.extern.feature.calendar.data.models.FormTotalStatusCount
import ru.brirolor.extern.feature.calendar.network.model.response.ApiCalendarTasks

/**
 * Holds the organization mapper that map uses for each form's organizations.
 */
class CalendarReportsMapper(
        val organizationMapper: OrganizationMapper
) {
    /**
     * Builds one result per call and keeps no state between calls. An empty task list gives an
     * empty forms list.
     */
    fun map(source: ApiCalendarTasks) = CalendarReports(
            totalOrganizationsCount = source.totalOrganizationsCount,
            notFoundOrganizationIds = source.notFoundOrganizationIds,
            forms = ArrayList<CalendarForms>(source.tasks.size).apply {
                // Each task becomes one group keyed by its deadline converted to a LocalDate, so
                // forms that share a deadline stay together under that date.
                source.tasks.forEach { reports ->
                    add(
                            CalendarForms(
                                    deadLineDate = reports.deadline.toLocalDate(),
                                    forms = ArrayList<CalendarForm>(reports.forms.size).apply {
                                        // Each form's organizations are converted one by one
                                        // inside with(organizationMapper), which gives access to
                                        // the mapper's map extension. The form's titles are
                                        // flattened into deadlineTitle and periodTitle.
                                        reports.forms.forEach { form ->
                                            add(
                                                    CalendarForm(
                                                            id = form.id,
                                                            organizations = form.organizations.map { with(organizationMapper) { it.map() } },
                                                            formFullName = form.formFullName,
                                                            formShortName = form.formShortName,
                                                            periodicity = form.periodicity,
                                                            periodYear = form.periodYear,
                                                            periodNumber = form.periodNumber,
                                                            totalStatusCount = FormTotalStatusCount(
                                                                    totalNotSentCount = form.totalNotSentCount,
                                                                    totalSentCount = form.totalSentCount,
                                                                    totalSuccessCount = form.totalSuccessCount,
                                                                    totalDeclinedCount = form.totalDeclinedCount,
                                                                    totalRebukeCount = form.totalRebukeCount,
                                                                    totalNotSentAfterDeadlineCount = form.totalNotSentAfterDeadlineCount
                                                            ),
                                                            deadlineTitle = form.titles.deadlineTitle,
                                                            periodTitle = form.titles.periodTitle
                                                    )
                                            )
                                        }
                                    }
                            )
                    )
                }
            }
    )
}
