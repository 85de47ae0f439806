/*
 * Defines every action the organization filter store can receive, in three groups: the initial
 * seed, user input, and the follow-up steps of loading. Initial carries the ids already chosen,
 * and Input subclasses carry screen events. The top-level request and result actions carry search
 * queries, pagination steps and organization load results back into the store.
 */
package ru.brirolor.extern.feature.filters.organization.domain

import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.domain.models.organization.OrganizationResult
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationFeature
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.common.shared.store.pagination.PaginationAction

sealed class FilterOrganizationAction : Action {
    data class Initial(
        val initialSelectedOrganizationIds: List<String>
    ) : FilterOrganizationAction()

    /**
     * Multiple-choice clicks and resets carry a FilterOrganizationFeature, while the single-choice
     * variants carry only an organization id or nothing.
     */
    sealed class Input : FilterOrganizationAction() {
        data class ChangeSearchQuery(val query: String) : Input()
        data class ClickMultipleChoiceOrganizationFilter(
            val organizationId: String,
            val feature: FilterOrganizationFeature
        ) : Input()
        data class ClickSingleChoiceOrganizationFilter(val organizationId: String) : Input()
        data class ResetMultipleChoiceFilter(val feature: FilterOrganizationFeature) : Input()
        object ResetSingleChoiceFilter : Input()
        object ClickApplyOrganizationFilters : Input()
        object NavigateBack : Input()
    }

    data class InitRequestWithSearchQuery(val query: String) : FilterOrganizationAction()
    /**
     * Pairs the load result with the search query it was requested for.
     */
    data class HandleFirstOrganizationLoadResult(val result: OrganizationResult, val searchQuery: String) : FilterOrganizationAction()
    object RefreshInitRequestWithSearchQuery : FilterOrganizationAction()
    data class PaginationRequest(val value: PaginationAction<Organization>): FilterOrganizationAction()
    data class HandleUrlOrganizationLoadResult(val result: OrganizationResult) : FilterOrganizationAction()
}
