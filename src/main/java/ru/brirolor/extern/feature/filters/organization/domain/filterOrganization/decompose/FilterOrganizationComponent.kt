/*
 * Defines how the organization filter screen and its UI talk to each other. The UI observes one
 * state flow. Search, paging, retry, refresh, selection and the back, reset and apply buttons are
 * sent back as calls that return nothing. The companion supplies an inert implementation that
 * holds a fixed state and ignores every call.
 */
package ru.brirolor.extern.feature.filters.organization.domain.filterOrganization.decompose

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.feature.filters.organization.presentation.OrganizationFilterStateUi

interface FilterOrganizationComponent : BaseScreenComponent {

    val state: StateFlow<OrganizationFilterStateUi>

    fun searchQueryChange(query: String)

    fun loadMoreOrganizations()

    fun retryLoadMoreOrganizations()

    fun refreshOrganizations()

    fun selectOrganization(organization: Organization)

    fun clearSearchQuery()

    fun onBackClick()

    fun onResetFiltersClick()

    fun onApplyFiltersClick()

    companion object {

        // No-op component that only exposes the given state
        fun empty(
            ui: OrganizationFilterStateUi,
        ): FilterOrganizationComponent = object : FilterOrganizationComponent {

            // The flow is created once from the given value and nothing here ever writes to it, so
            // collectors only ever receive that one state.
            override val state: StateFlow<OrganizationFilterStateUi> = MutableStateFlow(ui)

            override fun searchQueryChange(query: String) = Unit

            override fun loadMoreOrganizations() = Unit

            override fun retryLoadMoreOrganizations() = Unit

            override fun refreshOrganizations() = Unit

            override fun selectOrganization(organization: Organization) = Unit

            override fun clearSearchQuery() = Unit

            override fun onBackClick() = Unit

            override fun onResetFiltersClick() = Unit

            override fun onApplyFiltersClick() = Unit
        }
    }
}
