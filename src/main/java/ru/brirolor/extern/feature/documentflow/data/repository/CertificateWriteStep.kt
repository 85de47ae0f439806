/*
 * Saves the response's confirm type under the certificate's thumbprint through the repository's
 * cryptoCertificateTaskDao, then passes the unchanged response downstream.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single

import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoResponse
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.repository.model.CryptoCertificateEntity

class CertificateWriteStep(private val repository: DocumentDecryptionRepository,
                           private val certificateInfo: CertificateInfo) :
    (ApiDssCryptoResponse) -> Single<ApiDssCryptoResponse> {

    override fun invoke(response: ApiDssCryptoResponse): Single<ApiDssCryptoResponse> {
        return with(repository){
            // A null confirmType throws NullPointerException here, which turns into an error of
            // the enclosing stream.
            CryptoCertificateEntity(certificateInfo.thumbprint, response.confirmType!!).let {
                // The response is emitted only after the write completes, and a failed write
                // becomes the stream's error.
                cryptoCertificateTaskDao.writeAsync(it).toSingleDefault(response)
            }
        }
    }
}
