/*
 * Carries the current created-date filter and optional bounds for a date dialog.
 */
package ru.brirolor.extern.store.documentflowlist

import org.threeten.bp.OffsetDateTime

data class DialogDateInfo(
    val currentDate: FilterCreatedDate?,
    val minDate: OffsetDateTime?,
    val maxDate: OffsetDateTime?
)
