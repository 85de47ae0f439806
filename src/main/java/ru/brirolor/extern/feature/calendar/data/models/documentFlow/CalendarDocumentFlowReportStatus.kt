package ru.brirolor.extern.feature.calendar.data.models.documentFlow

/**
 * Status of one report sent for a calendar form, in the order of its unboxed values 1..6.
 */
enum class CalendarDocumentFlowReportStatus {
    Error,
    Declined,
    Sent,
    Accepted,
    AcceptedWithRebuke,
    Editing,
}
