/*
 * Reports document loading failures to analytics, only for errors where isHttpServerError() is
 * true. Other errors are ignored here, and since this is a Consumer it only observes the error and
 * never changes or swallows the stream.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Consumer
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.network.extensions.isHttpServerError

private class DocumentFailureAnalytics(
	private val repository: DocumentRepository,
	private val source: DocumentAggregate
) : Consumer<Throwable> {

	override fun accept(error: Throwable) {
		if (error.isHttpServerError()) {
			// The content type sent is the MIME string of the source's file type.
			repository.analytics.trackEventInternal(
				AnalyticsEvent.DocumentFlowFailDocumentLoading,
				mapOf(
					"documentId" to source.id,
					"contentType" to source.fileNameAndType.mimeType.mimeType
				)
			)
		}
	}
}
