/*
 * Keeps a document aggregate builder and a resource provider as private constructor properties.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider

class OvedBuilder
(
    private val documentAggregateBuilder: DocumentAggregateBuilder,
    private val resourceProvider: ResourceProvider
)
