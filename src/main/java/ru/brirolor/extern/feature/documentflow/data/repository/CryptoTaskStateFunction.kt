/*
 * Bridges CryptoTaskStateMapper to RxJava so DocumentFlowRepository.getTaskState can hand it to
 * Single.map.
 */
package ru.brirolor.extern.feature.documentflow.data.repository

import io.reactivex.functions.Function
import ru.brirolor.extern.common.network.models.dssCrypto.ApiCryptoTask
import ru.brirolor.extern.common.shared.entity.dssCrypto.CryptoSessionResult

// Adapts the crypto task state mapping to an RxJava Function
public class CryptoTaskStateFunction(
    val function: CryptoTaskStateMapper,
) : Function<ApiCryptoTask, CryptoSessionResult> {
    public override fun apply(task: ApiCryptoTask): CryptoSessionResult {
        // Only forwards the task; a thrown exception reaches the stream as an error before the
        // repository applies toNetworkResult.
        return function.invoke(task)
    }
}
