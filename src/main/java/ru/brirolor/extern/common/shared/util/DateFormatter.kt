/*
 * Formats a date without its time and leaves the year out when it matches the provider's current
 * year, so a date in the current year shows only day and month.
 */
package ru.brirolor.extern.common.shared.util

import org.threeten.bp.OffsetDateTime
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider

class DateFormatter(
    private val dateTimeProvider: DateTimeProvider
) {

    fun formatWithoutTime(time: OffsetDateTime): String {
        val current = dateTimeProvider.currentDate
        // Only the year is compared, so a date in any other year, past or future, gets the full
        // format.
        return if (time.year == current.year) {
            time.format(DateFormat.D_MMMM)
        } else {
            time.format(DateFormat.D_MMMM_YYYY)
        }
    }
}
