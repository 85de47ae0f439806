/*
 * Handles a failed print-form download.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.extensions.isHttpBadRequest

private class PrintFormFailureHandler(
	private val repository: DocumentRepository,
	private val source: DocumentAggregate
) : Function<Throwable, Single<Pair<ResponseBody, DocumentAggregate>>> {

	// On a bad request for the print form, falls back to loading the original file
	override fun apply(error: Throwable): Single<Pair<ResponseBody, DocumentAggregate>> =
		if (error.isHttpBadRequest()) {
			// This event carries only the document id, without a content type.
			repository.analytics.trackEventInternal(
				AnalyticsEvent.DocumentFlowFailDocumentPrintLoading,
				mapOf(
					"documentId" to source.id
				)
			)
			// The fallback pair carries the untouched source, so the file keeps its original name
			// and type, not PDF.
			repository.getFileHrefRemote(source)
		} else {
			// Passes every other error on unchanged.
			Single.error(error)
		}
}
