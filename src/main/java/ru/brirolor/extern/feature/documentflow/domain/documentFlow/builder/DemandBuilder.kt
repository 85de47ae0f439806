/*
 * Groups the document aggregate, date-time and certificate builders as public fields in one class
 * with no methods of its own.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.extern.common.shared.interactor.DateTimeProvider

class DemandBuilder constructor(
    val documentAggregateBuilder: DocumentAggregateBuilder,
    val dateTimeProvider: DateTimeProvider,
    val certificateBuilder: CertificateBuilder,
) {
}
