/*
 * Form status values, where the declared order sets each ordinal and compareTo result.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status

/**
 * Статусы форм.
 */
enum class FormStatus {
    NotSent,
    NotSentAfterDeadline,
    Sent,
    Success,
    Declined,
    Rebuke,
}
