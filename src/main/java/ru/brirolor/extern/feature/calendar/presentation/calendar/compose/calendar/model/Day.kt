/*
 * Immutable flags for one calendar cell. Data class equality compares every field, including date.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model

import org.threeten.bp.LocalDate

data class Day(
    val date: LocalDate,
    val isSelected: Boolean,
    val hasTask: Boolean,
    val isToday: Boolean,
    val isFromCurrentMonth: Boolean,
    val isVisible: Boolean,
    val isLoading: Boolean,
)
