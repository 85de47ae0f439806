/*
 * Stores the certificate thumbprint with the reply's confirm type as its application type, then
 * passes the reply on unchanged.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import ru.brirolor.extern.common.network.models.ApiReplyWithSign
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

internal class SaveCertificateOnReply(
    private val repository: DocumentSignRepository,
    private val certificateInfo: CertificateInfo
) : (ApiReplyWithSign) -> Single<ApiReplyWithSign> {
    override fun invoke(reply: ApiReplyWithSign): Single<ApiReplyWithSign> {
        // The reply is emitted only after the write completes. A failed write fails the Single
        // instead, so the mapping step never runs.
        return repository.cryptoCertificateTaskDao.writeAsync(
            CryptoCertificateEntity(
                thumbprint = certificateInfo.thumbprint,
                applicationType = reply.confirmType
            )
        ).toSingleDefault(reply)
    }
}
