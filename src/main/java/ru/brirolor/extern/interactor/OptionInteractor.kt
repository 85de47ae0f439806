/*
 * Reads and writes an account's decrypted-contents option through OptionRepository and logs an
 * analytics event after each successful write.
 */
package ru.brirolor.extern.interactor

import io.reactivex.Single

import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.entity.OptionName
import ru.brirolor.extern.entity.Options
import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.repository.OptionRepository
import ru.brirolor.extern.store.base.NetworkResult

class OptionInteractor(
    private val analytics: Analytics,
    private val optionRepository: OptionRepository
) {

    /**
     * Returns the repository's stored value as is, with no request; it may be null.
     */
    fun getEnableDecryptedContentsLocal(accountId: String): Boolean? = optionRepository.getEnableDecryptedContentsLocal(accountId)

    fun setEnableDecryptedContents(accountId: String, value: Boolean): Single<NetworkResult<Options>> {
        // Subscribed through subscribeOnIo; the emitted result, success or error, is passed on
        // unchanged.
        return optionRepository.setOptions(
            accountId = accountId,
            map = mapOf(OptionName.EnableDecryptedContents to value)
        )
            .subscribeOnIo()
            .doOnSuccess { result ->
                (result as? NetworkResult.Success)?.let {
                    // Only Success results are tracked, and the logged value is the flag from the
                    // returned options, not the requested value.
                    analytics.trackEvent(
                        event = AnalyticsEvent.SettingsEnableDecryptedContentsChanged,
                        params = mapOf(
                            "value" to it.data.enableDecryptedContents
                        )
                    )
                }
            }
    }
}
