/*
 * Orders documents by showingOrder from highest to lowest, by passing the two arguments to
 * compareValues in swapped order.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder

import ru.brirolor.extern.common.shared.entity.Document

private class ShowingOrderDescendingComparator : Comparator<Document> {
	override fun compare(o1: Document, o2: Document): Int {
		return compareValues(o2.showingOrder, o1.showingOrder)
	}
}
