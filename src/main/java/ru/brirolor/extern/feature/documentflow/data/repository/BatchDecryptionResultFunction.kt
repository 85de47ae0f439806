/*
 * Wraps a Kotlin function from the API batch result to the domain batch result as an RxJava
 * Function, so that it can be passed to Single.map; apply only delegates to it.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function

import ru.brirolor.extern.common.network.models.dssCrypto.ApiDssCryptoBatchResult
import ru.brirolor.extern.common.shared.entity.dssCrypto.DssCryptoBatchResult

class BatchDecryptionResultFunction(private val function: (ApiDssCryptoBatchResult) -> DssCryptoBatchResult) :
    Function<ApiDssCryptoBatchResult, DssCryptoBatchResult> {

    override fun apply(t: ApiDssCryptoBatchResult): DssCryptoBatchResult {
        return function.invoke(t)
    }
}
