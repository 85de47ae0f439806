/*
 * Turns any failure in the document file chain into a successful emission of NetworkResult.Error,
 * so subscribers receive the error as a value.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.repository.model.DocumentFile

@Suppress("InconsistentCommentForJavaParameter")
internal object DocumentFileError : (Throwable) -> Single<NetworkResult<DocumentFile>> {

    override fun invoke(error: Throwable): Single<NetworkResult<DocumentFile>> {
        return Single.just(NetworkResult.Error(error))
    }

}
