/*
 * Holds a DocumentAggregateBuilder dependency; the class declares no methods.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.extern.coordinator.DocumentAggregateBuilder

class ChainFlowBuilder(
    private val documentAggregateBuilder: DocumentAggregateBuilder,
)
