package ru.brirolor.extern.common.shared.interactor

import org.threeten.bp.OffsetDateTime

/**
 * Provider of date for all application
 */
interface DateTimeProvider {

    val currentDate: OffsetDateTime

    val currentDay: OffsetDateTime

    /**
     * Milliseconds value; the default implementation takes it from System.currentTimeMillis.
     */
    val currentTime: Long
}
