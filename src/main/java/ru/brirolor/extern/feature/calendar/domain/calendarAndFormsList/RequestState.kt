/*
 * Loading status of a request: idle, in progress, or failed.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList

enum class RequestState {
    NoLoading,
    Loading,
    Error,
}
