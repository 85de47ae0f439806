package ru.brirolor.extern.feature.filters.organization.screenListener

import ru.brirolor.extern.common.domain.models.organization.Organization
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerDataResult

/**
 * The organizations the filter screen hands back to the screen that opened it.
 */
data class FilterOrganizationResult(
    val organizations: List<Organization>
) : ScreenListenerDataResult<List<Organization>> {
    override val result: List<Organization>
        get() = organizations
}
