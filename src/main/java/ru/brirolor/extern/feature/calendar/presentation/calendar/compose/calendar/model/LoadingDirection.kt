/*
 * Direction in which more calendar data is loaded: forward or backward.
 */
package ru.brirolor.extern.feature.calendar.presentation.calendar.compose.calendar.model

enum class LoadingDirection {
    Next,
    Previous
}
