/*
 * Adapts SaveDocumentFile to RxJava's Function for Single.map in DocumentRepository; it runs for
 * downloads from either URL, and an exception while saving becomes NetworkResult.Error through the
 * error mapper added after it.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.repository.model.DocumentFile

@Suppress("InconsistentCommentForJavaParameter")
internal class SaveDocumentFileMapper(
    private val saveDocumentFile: SaveDocumentFile
): Function<Pair<ResponseBody, DocumentAggregate>, NetworkResult<DocumentFile>> {

    override fun apply(pair: Pair<ResponseBody, DocumentAggregate>): NetworkResult<DocumentFile> {
        return saveDocumentFile(pair)
    }

}
