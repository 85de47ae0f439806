/*
 * Holds a DocumentAggregateBuilder, which DocumentFlowAggregateBuilder reaches through it to build
 * chain entries.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

class ChainFlowBuilder(val documentAggregateBuilder: DocumentAggregateBuilder)
