/*
 * Feature an organization filter targets; it is parcelable so it can travel as a fragment
 * argument.
 */
package ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class FilterOrganizationFeature: Parcelable {
    DocumentFlow, Calendar;
}
