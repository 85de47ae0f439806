/*
 * Receives a document aggregate builder, a demand reply-state builder, a demand status builder and
 * a certificate builder through its constructor, and holds all four as private properties.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.demand

import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.CertificateBuilder
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentAggregateBuilder

class DemandBuilder
(
    private val documentAggregateBuilder: DocumentAggregateBuilder,
    private val demandReplyStateBuilder: DemandReplyStateBuilder,
    private val demandStatusBuilder: DemandStatusBuilder,
    private val certificateBuilder: CertificateBuilder
)
