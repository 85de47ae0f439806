/*
 * Converts between the ISO offset date-time text stored in the database and OffsetDateTime values,
 * passing null through as null.
 */
package ru.brirolor.kmetrika.database

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

internal object MetrikaConverter {

    val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    fun toOffsetDateTime(value: String?): OffsetDateTime? =
            value?.let { formatter.parse(it, OffsetDateTime::from) }
}
