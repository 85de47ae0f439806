/*
 * Wraps a Kotlin function returning Single<ApiDssCryptoResponse> as an RxJava Function, so that it
 * can be handed to Single.flatMap; apply just calls it.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoResponse

class CertificateWriteFunction(private val function: (ApiDssCryptoResponse) -> Single<ApiDssCryptoResponse>) :
    Function<ApiDssCryptoResponse, Single<ApiDssCryptoResponse>> {

    override fun apply(t: ApiDssCryptoResponse): Single<ApiDssCryptoResponse> {
        return function.invoke(t)
    }
}
