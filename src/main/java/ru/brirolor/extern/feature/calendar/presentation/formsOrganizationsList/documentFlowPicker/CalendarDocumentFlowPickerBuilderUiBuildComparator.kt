/*
 * Orders calendar document flows by their sending date.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.documentFlowPicker

import ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlow

// Sorts by sendDate, newest first
class CalendarDocumentFlowPickerBuilderUiBuildComparator : Comparator<CalendarDocumentFlow> {
    override fun compare(o1: CalendarDocumentFlow, o2: CalendarDocumentFlow): Int {
        // Passing o2 before o1 reverses the ascending order of compareValues. Equal dates return
        // 0, and because sortedWith is stable, such flows keep their input order.
        return compareValues(o2.sendDate, o1.sendDate)
    }
}
