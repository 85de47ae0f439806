package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single

import okhttp3.ResponseBody

import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.network.extensions.isHttpExceptionCode

/**
 * Attempts to handle a 400 error as normal if download of a printable form is not accessible and we
 *   need to download the file itself.
 */
@Suppress("InconsistentCommentForJavaParameter")
internal class PrintFormFallback(
    private val repository: DocumentRepository,
    private val source: DocumentAggregate
) : (Throwable) -> Single<Pair<ResponseBody, DocumentAggregate>> {

    override fun invoke(error: Throwable): Single<Pair<ResponseBody, DocumentAggregate>> {
        // Only HTTP 400 falls back to the original file at fileHref, paired with the unchanged
        // source so its own MIME type applies.
        return if (error.isHttpExceptionCode(400)) {
            val href = source.fileData.fileHref
            // Try to handle the 400 error as normal and just download the file.
            repository.documentFlowApi.getDocumentFile(href)
                .map(FileHrefPairMapper(FileHrefPair(source)))
        } else {
            // Other errors propagate unchanged to the caller.
            Single.error(error)
        }
    }

}
