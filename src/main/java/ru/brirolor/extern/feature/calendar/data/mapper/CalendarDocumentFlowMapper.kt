/*
 * Converts API document-flow records into the calendar's own model, one entry per source in the
 * same order, so the network types stay out of the calendar layer.
 */
package ru.brirolor.extern.feature.calendar.data.mapper

import ru.brirolor.extern.common.network.models.documentFlow.ApiCalendarDocumentFlow
import ru.brirolor.extern.common.network.models.documentFlow.ApiCalendarDocumentFlowReportStatus
import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlow
import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlowReportStatus

class CalendarDocumentFlowMapper() {

    /**
     * The list is sized to the input up front and filled in order; an empty input gives an empty
     * list, and a null recipient becomes an empty string.
     */
    fun map(sources: List<ApiCalendarDocumentFlow>) = ArrayList<CalendarDocumentFlow>(sources.size)
            .also {
                sources.forEach { source ->
                    it.add(
                            CalendarDocumentFlow(
                                    id = source.id,
                                    organizationShortName = source.organizationShortName,
                                    formShortName = source.formShortName,
                                    recipient = source.recipient.orEmpty(),
                                    sendDate = source.sendDate,
                                    reportStatus = when (source.reportStatus) {
                                        // The when is used as a value and has no else branch, so
                                        // it must cover every API status; adding an API status
                                        // without a matching calendar status will not compile.
                                        ApiCalendarDocumentFlowReportStatus.Accepted -> CalendarDocumentFlowReportStatus.Accepted
                                        ApiCalendarDocumentFlowReportStatus.Error -> CalendarDocumentFlowReportStatus.Error
                                        ApiCalendarDocumentFlowReportStatus.Declined -> CalendarDocumentFlowReportStatus.Declined
                                        ApiCalendarDocumentFlowReportStatus.Sent -> CalendarDocumentFlowReportStatus.Sent
                                        ApiCalendarDocumentFlowReportStatus.AcceptedWithRebuke -> CalendarDocumentFlowReportStatus.AcceptedWithRebuke
                                        ApiCalendarDocumentFlowReportStatus.Editing -> CalendarDocumentFlowReportStatus.Editing
                                    },
                                    correctionNumber = source.correctionNumber,
                                    correctionTitle = source.titles.correctionTitle
                            )
                    )
                }
            }
}
