package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList

import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.documentFlowPicker.CalendarDocumentFlowPickerBuilderUi

/**
 * Only holds the picker builder as a public property and has no logic of its own.
 */
class OrganizationsListStateBuilder(
    val documentFlowPickerBuilderUi: CalendarDocumentFlowPickerBuilderUi
)
