/*
 * Loads document files from the service API and holds the mapper, analytics, file storage and an
 * in-memory file cache that the helper classes in this package use.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single
import okhttp3.ResponseBody
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.mapper.DocumentMapper
import ru.brirolor.extern.repository.model.DocumentFile

internal class DocumentRepository(
	private val serviceApi: ServiceApi,
	val documentMapper: DocumentMapper,
	val analytics: Analytics,
	val documentFileRepository: DocumentFileRepository
) {

	/**
	 * Keyed by document id and filled by DocumentFileSaver.
	 */
	val cache = mutableMapOf<String, DocumentFile>()

	/**
	 * Pairs the body with the source aggregate so later steps know which document the bytes belong
	 * to. It downloads fileHref, not the print form.
	 */
	fun getFileHrefRemote(source: DocumentAggregate): Single<Pair<ResponseBody, DocumentAggregate>> =
		serviceApi.getDocumentFile(source.fileHref)
			.map { response ->
				Pair(response, source)
			}
}
