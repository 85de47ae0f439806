/*
 * Adapts SaveCertificateOnReply to the RxJava Function interface used by flatMap, so the reply
 * waits for the certificate write before moving on.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.brirolor.extern.common.network.models.ApiReplyWithSign

internal class SaveCertificateOnReplyFunction(
    private val function: SaveCertificateOnReply
) : Function<ApiReplyWithSign, SingleSource<ApiReplyWithSign>> {
    override fun apply(reply: ApiReplyWithSign): SingleSource<ApiReplyWithSign> = function(reply)
}
