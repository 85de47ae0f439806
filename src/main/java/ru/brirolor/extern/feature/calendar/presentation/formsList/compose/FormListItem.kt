/*
 * Pairs a deadline date with the forms state shown for it.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose

import org.threeten.bp.LocalDate

data class FormListItem(
    val deadlineDate: LocalDate,
    val formItem: FormItemModel,
)
