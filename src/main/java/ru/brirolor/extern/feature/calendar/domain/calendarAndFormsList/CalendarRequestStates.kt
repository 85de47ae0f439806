/*
 * Holds separate loading states for the previous and next calendar periods, both starting as
 * NoLoading.
 */
package ru.brirolor.extern.feature.calendar.domain.calendarAndFormsList

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CalendarRequestStates(
    val previousPeriod: RequestState = RequestState.NoLoading,
    val nextPeriod: RequestState = RequestState.NoLoading,
) : Parcelable
