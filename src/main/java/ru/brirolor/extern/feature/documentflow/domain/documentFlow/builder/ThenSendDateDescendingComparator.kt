/*
 * Wraps another comparator, and only when it reports a tie, breaks the tie by sendDate with the
 * newest first, using swapped arguments.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.extern.common.shared.entity.Document

private class ThenSendDateDescendingComparator(
	private val comparator: Comparator<Document>
) : Comparator<Document> {

	override fun compare(o1: Document, o2: Document): Int {
		return comparator.compare(o1, o2).takeIf { it != 0 }
			?: compareValues(o2.sendDate, o1.sendDate)
	}
}
