/*
 * Handles a failed reply-with-sign request as the onErrorResumeNext fallback. For a conflict, it
 * reads the records stored for the certificate's thumbprint and lets ConflictResolution turn them
 * into a state, reusing the local sign result when one is given. Any other error is thrown again,
 * so the chain still fails.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.SignTaskState
import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult
import ru.brirolor.network.extensions.isHttpExceptionCode

internal class ConflictRecovery(
    private val repository: DocumentSignRepository,
    private val certificateInfo: CertificateInfo,
    private val localReplyWithSignResult: ReplyWithSignResult?,
) : (Throwable) -> Single<SignTaskState> {
    override fun invoke(error: Throwable): Single<SignTaskState> {
        // Only HTTP 409 is recovered, using the application type stored for this certificate
        if(!error.isHttpExceptionCode(409)) throw error
        return repository.cryptoCertificateTaskDao
            .getDssApplicationType(certificateInfo.thumbprint)
            .map(ConflictResolutionFunction(ConflictResolution(error,
                localReplyWithSignResult
            )))
    }
}
