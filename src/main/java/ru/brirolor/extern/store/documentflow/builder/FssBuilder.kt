/*
 * Holds a document aggregate builder and a resource provider; the class declares no methods.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.coordinator.DocumentAggregateBuilder

class FssBuilder(
    private val documentAggregateBuilder: DocumentAggregateBuilder,
    private val resourceProvider: ResourceProvider,
)
