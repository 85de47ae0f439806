/*
 * Writes a downloaded body to storage and turns it into a cached DocumentFile wrapped in
 * NetworkResult.Success. It takes the body and aggregate as a pair produced by
 * DocumentRepository.getFileHrefRemote or PrintFormFileMapper.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import okhttp3.ResponseBody
import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.repository.model.DocumentFile
import ru.brirolor.extern.store.base.NetworkResult

private class DocumentFileSaver(
	private val repository: DocumentRepository
) : Function<Pair<ResponseBody, DocumentAggregate>, NetworkResult<DocumentFile>> {

	override fun apply(results: Pair<ResponseBody, DocumentAggregate>): NetworkResult<DocumentFile> {
		val responseBody = results.first
		val documentAggregate = results.second
		val filePath = with(repository) {
			// The file is named from the aggregate's id and name with extension.
			documentFileRepository.saveDocumentFile(
				documentAggregate.id,
				documentAggregate.fileNameAndType.nameWithExtension,
				responseBody.byteStream()
			)
		}
		// Uses the aggregate's MIME type, so an aggregate rewritten by PrintFormFileMapper gives a
		// PDF entry.
		val documentFile = filePath.let { file ->
			repository.documentMapper.map(
				documentAggregate,
				file,
				documentAggregate.fileNameAndType.mimeType
			)
		}
		// Keep the saved file so it can be reused without another download
		repository.cache[documentAggregate.id] = documentFile
		// A later save for the same id replaces the earlier cache entry.
		return NetworkResult.Success(documentFile)
	}
}
