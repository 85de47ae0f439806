/*
 * Decides the state after a conflict from the stored certificate records: the first record's
 * application type is kept, a local sign result gives Success, and no local result gives Conflict.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import ru.brirolor.extern.feature.documentflow.data.entity.SignTaskState
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity
import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult

internal class ConflictResolution(
    private val error: Throwable,
    private val localReplyWithSignResult: ReplyWithSignResult?,
) : (List<CryptoCertificateEntity>) -> SignTaskState {
    override fun invoke(list: List<CryptoCertificateEntity>): SignTaskState {
        // Only the first record counts. An empty list means nothing was saved for this
        // certificate, so the original 409 error is thrown and the stream fails.
        return list.firstOrNull()?.let { certificate ->
            localReplyWithSignResult?.let {
                SignTaskState.Success(
                    dssApplicationType = certificate.applicationType,
                    replyWithSignResult = it
                )
            } ?: run {
                SignTaskState.Conflict(dssApplicationType = certificate.applicationType)
            }
        } ?: throw error
    }
}
