/*
 * Orders letters by the Boolean isDecrypted; compareValues puts false before true, so encrypted
 * letters come first in ascending order.
 */
package ru.brirolor.extern.presentation.documentflow.factory

import java.util.Comparator
import kotlin.comparisons.compareValues

import ru.brirolor.extern.entity.DocumentAggregate

internal class DocumentFlowLetterIsDecryptedComparator<T : DocumentAggregate.Letter> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(a.isDecrypted, b.isDecrypted)
}
