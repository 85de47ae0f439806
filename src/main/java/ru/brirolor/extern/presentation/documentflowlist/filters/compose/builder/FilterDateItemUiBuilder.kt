/*
 * Carries the resource and date-time providers for building date filter items, and declares no
 * methods itself.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.compose.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.shared.interactor.DateTimeProvider

class FilterDateItemUiBuilder(
    val resourceProvider: ResourceProvider,
    val dateTimeProvider: DateTimeProvider
)
