/*
 * Pairs a form status with how many forms have it.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsList.compose.status

data class FormStatusItem(
    val count: Int,
    val status: FormStatus
)
