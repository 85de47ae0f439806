/*
 * Rows of the organizations list: one title row, then organization rows whose icon and status text
 * are optional resource ids.
 */
package ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList

sealed class OrganizationStatusItems {
    data class TitleUi(
        val text: String
    ) : OrganizationStatusItems()

    data class StatusFormUi(
        val id: String,
        val organizationName: String,
        val iconResId: Int?,
        val statusResId: Int?
    ) : OrganizationStatusItems()
}
