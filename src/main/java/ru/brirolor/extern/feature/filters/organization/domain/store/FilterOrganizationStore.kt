/*
 * Narrows the generic stateful coroutine store to filter-organization actions and state and
 * declares no members; DefaultFilterOrganizationStore implements it by delegation.
 */
package ru.brirolor.extern.feature.filters.organization.domain.store

import ru.brirolor.extern.common.shared.store.coroutines.CoroutineStatefulStore
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationAction
import ru.brirolor.extern.feature.filters.organization.domain.FilterOrganizationState

interface FilterOrganizationStore :
    CoroutineStatefulStore<FilterOrganizationAction, FilterOrganizationState>
