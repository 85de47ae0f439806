/*
 * Models whether a form's row shows one status count or several.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status

sealed class FormListStatus {
    data class SingleStatus(val formStatusItem: FormStatusItem) : FormListStatus()
    data class MultipleStatuses(val formsStatuses: List<FormStatusItem>) : FormListStatus()
}
