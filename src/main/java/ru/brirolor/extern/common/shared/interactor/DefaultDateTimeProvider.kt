package ru.brirolor.extern.common.shared.interactor

import com.google.android.material.internal.ContextUtils
import org.threeten.bp.OffsetDateTime

class DefaultDateTimeProvider : DateTimeProvider {

    /**
     * Each property is a getter, so every read queries the clock again and two reads may differ.
     */
    override val currentDate: OffsetDateTime
        get() = OffsetDateTime.now()

    override val currentDay: OffsetDateTime
        get() = ContextUtils.truncateTime(OffsetDateTime.now())

    override val currentTime: Long
        get() = System.currentTimeMillis()
}
