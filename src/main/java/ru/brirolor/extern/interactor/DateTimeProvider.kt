package ru.brirolor.extern.interactor

import org.threeten.bp.OffsetDateTime

/** Source of the current date and time */
interface DateTimeProvider {
    val currentDate: OffsetDateTime
    val currentDay: OffsetDateTime
    /**
     * Epoch milliseconds in the default implementation, read independently of currentDate.
     */
    val currentTime: Long
}
