package ru.brirolor.extern.store.documentflow.builder

import ru.brirolor.extern.repository.model.Document
import java.util.Comparator

// Falls back to sendDate, newest first, when the wrapped comparator sees a tie
class ChainFlowThenByDescendingComparator<T>(
    private val comparator: Comparator<T>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // A nonzero result from the wrapped comparator wins unchanged.
        val result = comparator.compare(o1, o2)
        // compareValues sorts null first, so the reversed arguments put a null sendDate last.
        return if (result == 0) compareValues(
            (o2 as Document).sendDate,
            (o1 as Document).sendDate
        ) else result
    }
}
