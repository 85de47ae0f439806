/*
 * Pairs a downloaded body with the unchanged document aggregate, so files fetched by fileHref are
 * saved under the document's own name and MIME type.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import okhttp3.ResponseBody

import ru.brirolor.extern.common.shared.entity.DocumentAggregate

@Suppress("InconsistentCommentForJavaParameter")
internal class FileHrefPair(
    private val source: DocumentAggregate
) : (ResponseBody) -> Pair<ResponseBody, DocumentAggregate> {

    override fun invoke(responseBody: ResponseBody): Pair<ResponseBody, DocumentAggregate> {
        return Pair(responseBody, source)
    }

}
