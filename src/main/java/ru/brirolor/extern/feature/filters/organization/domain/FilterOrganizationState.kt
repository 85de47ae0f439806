/*
 * Holds the organization filter's state: the current and initial selected ids, the paged
 * organization list and the search query.
 */
package ru.brirolor.extern.feature.filters.organization.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.store.pagination.PaginationState

data class FilterOrganizationState(
    val selectedOrganizationIds: List<String>,
    val initialSelectedOrganizationIds: List<String>,
    val paginationState: PaginationState<Organization>,
    val searchQuery: String,
) {

    @Parcelize
    data class SavedState(
        val selectedOrganizationIds: List<String>,
        val initialSelectedOrganizationIds: List<String>,
        val paginationState: PaginationState.SavedState<Organization>,
        val searchQuery: String,
    ) : Parcelable
}
