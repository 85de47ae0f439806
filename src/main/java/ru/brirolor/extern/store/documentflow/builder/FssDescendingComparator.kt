/*
 * Both arguments are cast to Document, so non-Document inputs throw ClassCastException; o2 is
 * compared first to reverse order.
 */
package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.extern.repository.model.Document

// Orders documents by showingOrder, highest first
internal class FssDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o2 as Document).showingOrder,
            (o1 as Document).showingOrder
        )
}
