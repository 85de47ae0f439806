/*
 * Builds the picker screen state from a list of calendar document flows. The list is first sorted
 * by the comparator in this package, and each flow becomes one picker row. The picker's heading
 * comes from a string resource.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.documentFlowPicker

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerItems
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerStateUi
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlow

/**
 * A row's title joins the form short name and the correction title with one space, after dropping
 * blank parts. For example, "F" and "" give "F" with no trailing space, and two blank parts give
 * an empty title. Rows have no next type and no icon. The date provider is held but not used in
 * build.
 */
class CalendarDocumentFlowPickerBuilderUi(
    val resourceProvider: ResourceProvider,
    val dateTimeProvider: DateTimeProvider
) {

    /**
     * One row per sent report of the organization, newest first: the form and its correction, the
     * recipient and the sending date.
     */
    fun build(documentFlows: List<CalendarDocumentFlow>): DocumentFlowPickerStateUi =
        DocumentFlowPickerStateUi(
            documentFlows
                .sortedWith(CalendarDocumentFlowPickerBuilderUiBuildComparator())
                .map { documentFlow ->
                    DocumentFlowPickerItems.DocumentFlowUi(
                        id = documentFlow.id,
                        title = listOf(documentFlow.formShortName, documentFlow.correctionTitle)
                            .filter { it.isNotBlank() }
                            .joinToString(" "),
                        subtitle = documentFlow.recipient,
                        description = documentFlow.sendDate.format(DateFormat.D_MMMM_YYYY),
                        nextType = null,
                        icon = DocumentFlowPickerItems.DocumentFlowUi.Icon.None
                    )
                },
            resourceProvider.getString(R.string.calendar_document_flow_picker_title)
        )
}
