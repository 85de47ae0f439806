/*
 * Turns an options fetch result into a Single that makes sure the decrypted-contents option is on
 * for one account, and reports whether a switch was needed.
 */
package ru.brirolor.extern.interactor

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.brirolor.extern.common.shared.repository.OptionInteractor

import ru.brirolor.extern.common.shared.entity.Options
import ru.brirolor.extern.common.domain.base.NetworkResult

class EnableDecryptedContentsForceActivatedMapper(
    private val interactor: OptionInteractor,
    private val accountId: String
) : Function<NetworkResult<Options>, Single<NetworkResult<Boolean>>> {

    override fun apply(result: NetworkResult<Options>): Single<NetworkResult<Boolean>> =
        when (result) {
            is NetworkResult.Success -> {
                when (result.data.enableDecryptedContents) {
                    // Already enabled, so no request is sent; Success(false) means nothing was
                    // changed.
                    true -> {
                        Single.just(NetworkResult.Success(false))
                    }
                    // Disabled, so an enable request is sent; EnableDecryptedContentsResultMapper
                    // turns a successful reply into Success(true).
                    false -> {
                        interactor.setEnableDecryptedContents(accountId, true)
                            .map(EnableDecryptedContentsResultMapper)
                    }
                }
            }
            is NetworkResult.Error -> Single.just(NetworkResult.Error(result.error))
        }
}
