/*
 * Holds a document flow aggregate builder received through its constructor.
 */
package ru.brirolor.extern.store.documentflow.reducer

import ru.brirolor.extern.store.documentflow.builder.DocumentFlowAggregateBuilder

class DocumentFlowLoadingCompleteReducer(
  private val documentFlowAggregateBuilder: DocumentFlowAggregateBuilder,
) {

}
