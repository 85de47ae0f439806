package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import io.reactivex.functions.Function

import okhttp3.ResponseBody

import ru.brirolor.extern.common.shared.entity.DocumentAggregate

/**
 * Attempts to handle a 400 error as normal if download of a printable form is not accessible and we
 *   need to download the file itself.
 */
@Suppress("InconsistentCommentForJavaParameter")
internal class PrintFormErrorMapper(
    private val printFormFallback: PrintFormFallback
): Function<Throwable, Single<Pair<ResponseBody, DocumentAggregate>>> {

    /**
     * Only an HTTP 400 is recovered, by downloading the original file instead; PrintFormFallback
     * re-emits any other error unchanged.
     */
    override fun apply(error: Throwable): Single<Pair<ResponseBody, DocumentAggregate>> {
        return printFormFallback(error)
    }

}
