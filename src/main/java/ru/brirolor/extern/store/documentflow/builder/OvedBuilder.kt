/*
 * Keeps a document aggregate builder and a resource provider, both passed in through the
 * constructor.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.coordinator.DocumentAggregateBuilder

class OvedBuilder(
  private val documentAggregateBuilder: DocumentAggregateBuilder,
  private val resourceProvider: ResourceProvider,
) {

}
