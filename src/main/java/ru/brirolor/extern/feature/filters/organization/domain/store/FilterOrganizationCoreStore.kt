/*
 * Narrows the generic coroutine core store to filter-organization actions and adds no members of
 * its own.
 */
package ru.brirolor.extern.feature.filters.organization.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineCoreStore
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationAction

interface FilterOrganizationCoreStore :
    CoroutineCoreStore<FilterOrganizationAction>
