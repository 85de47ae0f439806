/*
 * Composes a one-line, space-separated description of a document flow. It is built from the flow's
 * correction and period and, when a contractor name is present, the contractor's preposition, name
 * and code.
 */
package ru.brirolor.extern.coordinator

import ru.brirolor.extern.coordinator.status.DocumentFlowStatusInfoBuilder
import ru.brirolor.extern.interactor.DateTimeProvider
import ru.brirolor.extern.repository.model.DocumentFlow
import ru.brirolor.extern.repository.model.DocumentFlowContractorType

class DocumentFlowMetaBuilder internal constructor(val dateTimeProvider: DateTimeProvider, internal val statusInfoBuilder: DocumentFlowStatusInfoBuilder) {

    fun createDescription(source: DocumentFlow): String {
        val keywords = listOf(
                source.correction,
                source.period
        )
                .toMutableList()

        // Contractor words are added only for a non-empty contractor name. For example, period P,
        // type Brunch, name N, code 7 and an empty correction give "P из N 7".
        if (source.contractorName.isNotEmpty()) {
            keywords.add(
                    when (source.contractorType) {
                        DocumentFlowContractorType.Brunch -> "из"
                        DocumentFlowContractorType.SubDiv -> "в"
                        null -> ""
                    }
            )
            keywords.add(source.contractorName)
            keywords.add(source.contractorCode)
        }

        // Dropping empty parts keeps single spaces between words. The empty parts can be an empty
        // correction, the empty preposition for a null contractor type, or an empty code.
        return keywords.filter {
            it.isNotEmpty()
        }.joinToString(" ")
    }
}
