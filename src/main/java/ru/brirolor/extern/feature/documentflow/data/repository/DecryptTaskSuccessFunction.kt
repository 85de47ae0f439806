/*
 * Wraps a mapper from ApiDssCryptoResponse to BatchDecryptTaskState as an RxJava Function for
 * Single.map; apply delegates straight to it.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function

import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoResponse
import ru.brirolor.extern.feature.documentflow.data.entity.BatchDecryptTaskState

class DecryptTaskSuccessFunction(private val function: (ApiDssCryptoResponse) -> BatchDecryptTaskState) :
    Function<ApiDssCryptoResponse, BatchDecryptTaskState> {

    override fun apply(t: ApiDssCryptoResponse): BatchDecryptTaskState {
        return function.invoke(t)
    }
}
