/*
 * Reads the system clock on every property access and caches nothing, so repeated reads can
 * differ.
 */
package ru.brirolor.extern.common.shared.interactor

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.extensions.truncateTime

class DefaultDateTimeProvider : DateTimeProvider {

    override val currentDate: OffsetDateTime
        get() = OffsetDateTime.now()

    /**
     * Same source as currentDate, then passed through truncateTime.
     */
    override val currentDay: OffsetDateTime
        get() = OffsetDateTime.now().truncateTime()

    /**
     * Epoch milliseconds rather than an OffsetDateTime.
     */
    override val currentTime: Long
        get() = System.currentTimeMillis()
}
