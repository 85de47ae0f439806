/*
 * Uses the previous comparator's result unless it is zero, and only on a tie compares
 * fileNameAndType.regularName. An example is grouping by decryption, then by name.
 */
package ru.brirolor.extern.presentation.documentflow.factory

import java.util.Comparator
import kotlin.comparisons.compareValues

import ru.brirolor.extern.entity.DocumentAggregate

internal class DocumentFlowLetterThenByRegularNameComparator<T : DocumentAggregate.Letter>(
        private val previous: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int = previous.compare(a, b).takeIf { it != 0 }
            ?: compareValues(a.fileNameAndType.regularName, b.fileNameAndType.regularName)
}
