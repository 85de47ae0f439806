/*
 * Adapts PrintFormPair to RxJava's Function so DocumentRepository can map a successful print form
 * download; this map never runs when that download fails.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function

import okhttp3.ResponseBody

import ru.brirolor.extern.common.shared.entity.DocumentAggregate

@Suppress("InconsistentCommentForJavaParameter")
internal class PrintFormPairMapper(
    private val printFormPair: PrintFormPair
): Function<ResponseBody, Pair<ResponseBody, DocumentAggregate>> {

    override fun apply(responseBody: ResponseBody): Pair<ResponseBody, DocumentAggregate> {
        return printFormPair(responseBody)
    }

}
