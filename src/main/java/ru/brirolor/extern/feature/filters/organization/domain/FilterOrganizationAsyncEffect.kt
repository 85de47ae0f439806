/*
 * Lists the side effects the organization filter store can request: a first load by search query,
 * a follow-up load from a next-page URL, applying a chosen organization list, and showing or
 * hiding a snackbar.
 */
package ru.brirolor.extern.feature.filters.organization.domain

import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class FilterOrganizationAsyncEffect : CoreEffect {
    data class FirstOrganizationLoad(val searchQuery: String) : FilterOrganizationAsyncEffect()
    data class UrlOrganizationsLoad(val nextUrl: String) : FilterOrganizationAsyncEffect()
    data class ApplyOrganizationFilters(
        val organizations: List<Organization>
    ) : FilterOrganizationAsyncEffect()
    data class ShowSnackBar(val messageState: MessageState.TextWithIcon): FilterOrganizationAsyncEffect()
    object HideSnackBar: FilterOrganizationAsyncEffect()
}
