/*
 * Orders demands by fileNameAndType.regularName through compareValues, which puts a null name
 * before any non-null one.
 */
package ru.brirolor.extern.presentation.documentflow.factory

import java.util.Comparator
import kotlin.comparisons.compareValues

import ru.brirolor.extern.entity.DocumentAggregate

internal class DocumentFlowDemandRegularNameComparator<T : DocumentAggregate.Demand> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
            a.fileNameAndType.regularName,
            b.fileNameAndType.regularName
    )
}
