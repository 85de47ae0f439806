/*
 * Calendar display mode: it shows either one week or a whole month.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model

enum class CalendarType {
    WEEK,
    MONTH,
}
