package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder

import ru.brirolor.components.environment.ResourceProvider

/**
 * Data class: instances with the same ResourceProvider compare equal.
 */
data class FilterItemUiBuilder(
    val resourceProvider: ResourceProvider
)
