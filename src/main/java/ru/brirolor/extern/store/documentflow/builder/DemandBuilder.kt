/*
 * Holds three constructor dependencies, a document aggregate builder, a date-time provider and a
 * certificate builder; the class declares no methods.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.extern.coordinator.CertificateBuilder
import ru.brirolor.extern.coordinator.DocumentAggregateBuilder
import ru.brirolor.extern.interactor.DateTimeProvider

class DemandBuilder(
    private val documentAggregateBuilder: DocumentAggregateBuilder,
    private val dateTimeProvider: DateTimeProvider,
    private val certificateBuilder: CertificateBuilder,
)
