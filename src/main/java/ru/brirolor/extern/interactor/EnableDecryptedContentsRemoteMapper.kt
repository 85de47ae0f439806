/*
 * Reduces an options result to its decrypted-contents flag; any Error counts as false, so on
 * failure callers see the option as disabled.
 */
package ru.brirolor.extern.interactor

import io.reactivex.functions.Function

import ru.brirolor.extern.entity.Options
import ru.brirolor.extern.store.base.NetworkResult

object EnableDecryptedContentsRemoteMapper : Function<NetworkResult<Options>, Boolean> {

    override fun apply(result: NetworkResult<Options>): Boolean =
        when (result) {
            is NetworkResult.Success -> result.data.enableDecryptedContents
            is NetworkResult.Error -> false
        }
}
