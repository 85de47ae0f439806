package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model

/**
 * Calendar display mode: a single week or a whole month.
 */
internal enum class CalendarType {
    WEEK,
    MONTH,
}
