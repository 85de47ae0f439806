package ru.brirolor.extern.feature.filters.organization.presentation.util

import ru.brirolor.extern.feature.filters.organization.domain.store.FilterOrganizationStore

/**
 * Holds the store as a public property and adds no behaviour of its own.
 */
class FilterOrganizationStrategy(
    val store: FilterOrganizationStore
)
