/*
 * Holds nine constructor dependencies: date-time and resource providers, a meta builder, and the
 * ChainFlow, Demand, Fss, Letter, Oved and Plain builders; the class declares no methods.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.coordinator.DocumentFlowMetaBuilder
import ru.brirolor.extern.interactor.DateTimeProvider

class DocumentFlowAggregateBuilder(
    private val dateTimeProvider: DateTimeProvider,
    private val resourceProvider: ResourceProvider,
    private val documentFlowMetaBuilder: DocumentFlowMetaBuilder,
    private val chainFlowBuilder: ChainFlowBuilder,
    private val demandBuilder: DemandBuilder,
    private val fssBuilder: FssBuilder,
    private val letterBuilder: LetterBuilder,
    private val ovedBuilder: OvedBuilder,
    private val plainBuilder: PlainBuilder,
)
