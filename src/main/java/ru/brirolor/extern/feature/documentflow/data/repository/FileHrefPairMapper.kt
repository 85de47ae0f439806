/*
 * Adapts FileHrefPair to RxJava's Function so it can be passed to Single.map, both in
 * DocumentRepository and in the print form fallback after a 400.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import ru.brirolor.extern.common.shared.entity.DocumentAggregate

@Suppress("InconsistentCommentForJavaParameter")
internal class FileHrefPairMapper(
    private val fileHrefPair: FileHrefPair
): Function<ResponseBody, Pair<ResponseBody, DocumentAggregate>> {

    override fun apply(responseBody: ResponseBody): Pair<ResponseBody, DocumentAggregate> {
        return fileHrefPair(responseBody)
    }

}
