/*
 * Sends the reply-with-sign request for a certificate and chains its handling as RxJava steps. The
 * reply is first used to save the certificate's application type and is then converted into a
 * success state. Errors from any step fall back to conflict recovery. The record written here is
 * what conflict recovery later reads by thumbprint.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Observable
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.network.models.cryptoOperation.ApiCryptoOperationCertificateInfo
import ru.brirolor.extern.common.network.models.cryptoOperation.ApiCryptoOperationInfo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.SignTaskState
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao
import ru.brirolor.extern.feature.documentflow.data.repository.model.ReplyWithSignResult
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi

class DocumentSignRepository(
    val documentFlowApi: DocumentFlowApi,
    val cryptoCertificateTaskDao: CryptoCertificateTaskDao
) {

    /**
     * Создаёт ответ с подписью по ссылке ответа и запоминает приложение DSS сертификата. При
     * конфликте (409) продолжает локально сохранённую задачу подписи или сообщает Conflict.
     */
    fun createReplyWithSign(
        url: String,
        certificateInfo: CertificateInfo,
        localReplyWithSignResult: ReplyWithSignResult?,
    ): Observable<NetworkResult<SignTaskState>> =
        documentFlowApi.createReplyWithSign(
            url,
            ApiCryptoOperationInfo(ApiCryptoOperationCertificateInfo(certificateInfo.thumbprint, certificateInfo.serialNumber))
        )
            .flatMap(SaveCertificateOnReplyFunction(SaveCertificateOnReply(this, certificateInfo)))
            .map(ReplyToSignTaskStateFunction(ReplyToSignTaskState(certificateInfo, url)))
            .onErrorResumeNext(ConflictRecoveryFunction(ConflictRecovery(this, certificateInfo, localReplyWithSignResult)))
            .toNetworkResult()
            .toObservable()
}
