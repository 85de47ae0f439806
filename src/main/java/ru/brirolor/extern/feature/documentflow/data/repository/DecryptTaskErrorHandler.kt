/*
 * Recovers when creating a batch decryption task fails. On HTTP 409 or 400 it loads the stored
 * entries for the certificate's thumbprint, and LocalDecryptTaskResolver turns them into a task
 * state. Any other error is thrown again, so the stream still ends in error.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import java.net.HttpURLConnection

import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState
import ru.brirolor.network.extensions.isHttpExceptionCode

class DecryptTaskErrorHandler(private val repository: DocumentDecryptionRepository,
                              private val certificateInfo: CertificateInfo,
                              private val localDecryptTaskId: String?) :
    (Throwable) -> Single<BatchDecryptTaskState> {

    override fun invoke(error: Throwable): Single<BatchDecryptTaskState> {
        return when {
            // On conflict or bad request fall back to the application type stored for this certificate
            error.isHttpExceptionCode(HttpURLConnection.HTTP_CONFLICT) || error.isHttpExceptionCode(HttpURLConnection.HTTP_BAD_REQUEST) -> {
                // The original error is handed to the resolver so that it can be rethrown when
                // nothing usable is stored.
                repository.cryptoCertificateTaskDao.getDssApplicationType(certificateInfo.thumbprint).map(
                    LocalDecryptTaskFunction(LocalDecryptTaskResolver(localDecryptTaskId, error))
                )
            }
            else -> throw error
        }
    }
}
