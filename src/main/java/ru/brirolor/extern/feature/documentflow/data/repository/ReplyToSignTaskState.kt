/*
 * Converts a server reply into a Success state holding the confirm type plus the links, task id,
 * url and certificate needed to continue signing.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.common.network.models.ApiReplyWithSign
import ru.brirolor.extern.common.network.models.link.ApiLinkRel
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.SignTaskState
import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult

internal class ReplyToSignTaskState(
    private val certificateInfo: CertificateInfo,
    private val url: String,
) : (ApiReplyWithSign) -> SignTaskState {
    override fun invoke(reply: ApiReplyWithSign): SignTaskState {
        val links = reply.links ?: error("No send href")
        // Send links without an href are dropped, and an empty list is allowed. For example, links
        // "Send a", "Send with no href" and "Check c" give sends [a] and check c.
        val sendHrefs = links
            .filter { it.rel == ApiLinkRel.Send }
            .mapNotNull { it.href }
        // A missing check link or check href throws IllegalStateException, which fails the chain.
        val checkHref = links
            .firstOrNull { it.rel == ApiLinkRel.Check }
            ?.href ?: error("No check href")
        return SignTaskState.Success(
            dssApplicationType = reply.confirmType,
            replyWithSignResult = ReplyWithSignResult(
                checkHref,
                reply.taskId,
                url,
                sendHrefs,
                certificateInfo,
            )
        )
    }
}
