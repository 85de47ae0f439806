/*
 * Orders chain documents so the most recently sent one comes first.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import java.util.Comparator

import kotlin.comparisons.compareValues

import ru.brirolor.extern.common.shared.entity.DocumentAggregate

/** сортирует по дате отправки цепочки в порядке убывания */
class ChainSendDateDescendingComparator : Comparator<DocumentAggregate.Chain> {

    /**
     * The arguments are swapped to reverse the order, and compareValues ranks null lowest, so
     * documents with no send date sort last.
     */
    override fun compare(p0: DocumentAggregate.Chain, p1: DocumentAggregate.Chain): Int =
        compareValues(p1.sendDate, p0.sendDate)

}
