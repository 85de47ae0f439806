/*
 * Writes a downloaded body to the app's internal cache directory through DocumentFileRepository,
 * describes the result as a DocumentFile, and records it in DocumentRepository.cache so later
 * requests for the same document id skip the download.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import okhttp3.ResponseBody

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.ByteUnit
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.entity.FileNameAndType
import ru.brirolor.extern.common.shared.repository.model.DocumentFile

internal class SaveDocumentFile(
    private val repository: DocumentRepository
): (Pair<ResponseBody, DocumentAggregate>) -> NetworkResult<DocumentFile> {

    override fun invoke(pair: Pair<ResponseBody, DocumentAggregate>): NetworkResult<DocumentFile> {
        val source = pair.second
        val aggregateId = source.id
        val filenameWithExtension = source.fileData.fileNameAndType.let {
            createFileNameWithExtension(it)
        }
        val inputStream = pair.first.byteStream()

        // The sanitized name is used only for the saved file; DocumentFile keeps the aggregate's
        // full fileNameAndType, and its size comes from the saved file's length.
        val documentFile = repository.documentFileRepository
            .saveToInternalCacheDir(aggregateId, filenameWithExtension, inputStream)
            .let {
                DocumentFile(
                    fileNameAndType = source.fileData.fileNameAndType.copy(
                        mimeType = source.fileData.fileNameAndType.mimeType
                    ),
                    documentId = source.id,
                    path = it.toURI(),
                    size = ByteUnit(it.length())
                )
            }
            .also {
                // Cached only after the save succeeds; an exception thrown above leaves the cache
                // unchanged and reaches DocumentFileError.
                repository.cache[source.id] = it
            }

        return NetworkResult.Success(documentFile)
    }

    // Drops characters not allowed in file names and the original extension, then appends the MIME type's one.
    private fun createFileNameWithExtension(fileNameAndType: FileNameAndType): String {
        // Example: "Report: Q1.pdf" becomes "Report Q1", while ".pdf" becomes empty and then
        // "untitled"; a name without a dot keeps all its text, and the 100-character cap applies
        // before the extension is added.
        val name = fileNameAndType.regularName
            .filterNot { it in "|\\?*<\":>+[]/'" }
            .substringBeforeLast(".")
            .take(100)
        return name.ifEmpty { "untitled" } + fileNameAndType.mimeType.extension
    }

}
