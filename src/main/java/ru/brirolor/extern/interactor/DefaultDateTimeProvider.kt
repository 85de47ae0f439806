/*
 * Reads the system clock on each property access, so currentDay is recomputed from a fresh
 * currentDate every time it is read.
 */
package ru.brirolor.extern.interactor

import org.threeten.bp.OffsetDateTime

import ru.brirolor.extern.extensions.truncateTime

class DefaultDateTimeProvider : DateTimeProvider {

    override val currentDate: OffsetDateTime
        get() = OffsetDateTime.now()

    override val currentDay: OffsetDateTime
        get() = currentDate.truncateTime()

    override val currentTime: Long
        get() = System.currentTimeMillis()
}
