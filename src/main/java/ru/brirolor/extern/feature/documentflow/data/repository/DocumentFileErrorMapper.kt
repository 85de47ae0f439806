/*
 * Adapts DocumentFileError to the RxJava Function type that Single.onErrorResumeNext expects, so
 * DocumentRepository can pass it as the final error handler of the download chain.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.repository.model.DocumentFile

internal class DocumentFileErrorMapper(
    private val documentFileError: DocumentFileError
) : Function<Throwable, Single<NetworkResult<DocumentFile>>> {

    override fun apply(error: Throwable): Single<NetworkResult<DocumentFile>> {
        return documentFileError(error)
    }

}
