package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.documentFlowPicker

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider

/**
 * Groups the resource and date-time providers into one dependency.
 */
class CalendarDocumentFlowPickerBuilderUi(
    val resourceProvider: ResourceProvider,
    val dateTimeProvider: DateTimeProvider
)
