/*
 * Holds a DocumentAggregateBuilder and a ResourceProvider, and declares no members of its own.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider

class FssBuilder(
    private val documentAggregateBuilder: DocumentAggregateBuilder,
    private val resourceProvider: ResourceProvider
)
