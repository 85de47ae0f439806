/*
 * Turns a reply-with-sign response into a NetworkResult holding the send and check URLs, each
 * found by link rel. It returns an Error instead when either URL is missing.
 */
package ru.brirolor.extern.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.network.model.ApiLinkRel
import ru.brirolor.extern.network.model.ApiReplyWithSign
import ru.brirolor.extern.repository.model.ReplyWithSignResult
import ru.brirolor.extern.store.base.NetworkResult

object ReplyWithSignResultFunction : Function<ApiReplyWithSign, NetworkResult<ReplyWithSignResult>> {
    override fun apply(replyWithSign: ApiReplyWithSign): NetworkResult<ReplyWithSignResult> {
        // Send is checked first, so a response that lacks both links reports "No send href". A
        // null links list also fails at this check.
        val sendUrl = replyWithSign.links?.firstOrNull { it.rel == ApiLinkRel.Send }?.href
            ?: return NetworkResult.Error(Exception("No send href"))
        // Only the first link with each rel is used, and any later duplicates are ignored.
        val checkUrl = replyWithSign.links.orEmpty().firstOrNull { it.rel == ApiLinkRel.Check }?.href
            ?: return NetworkResult.Error(Exception("No check href"))
        return NetworkResult.Success(
            ReplyWithSignResult(
                sendUrl = sendUrl,
                checkUrl = checkUrl
            )
        )
    }
}
