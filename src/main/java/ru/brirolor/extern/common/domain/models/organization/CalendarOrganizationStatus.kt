package ru.brirolor.extern.common.domain.models.organization

/**
 * An organization's report status in the calendar; NoStatus when the server sends none.
 */
enum class CalendarOrganizationStatus {
    NoStatus,
    Accepted,
    AcceptedWithWarning,
    AcceptedCustom,
    Sent,
    Declined,
    NotSent,
    NotSentAfterDeadline
}
