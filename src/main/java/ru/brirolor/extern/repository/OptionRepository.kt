/*
 * Fetches and updates the per-account option that enables decrypted contents, and keeps its last
 * known value in OptionStorage. Both network paths build an Options object and hand it to
 * writeOptions, which stores a boolean under an account-keyed preference and emits it on the
 * storage subject. Their results become NetworkResult, errors become NetworkResult.Error, and the
 * work is subscribed on the IO scheduler.
 */
package ru.brirolor.extern.repository

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleSubscribeOn
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.OptionName
import ru.brirolor.extern.common.shared.entity.Options
import ru.brirolor.extern.common.shared.entity.pushSettings.NotificationSettings
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.network.ServiceApi
import ru.brirolor.extern.network.mapper.OptionMapper
import ru.brirolor.extern.network.model.ApiOptionName

class OptionRepository(
    val serviceApi: ServiceApi,
    val optionMapper: OptionMapper,
    val optionStorage: OptionStorage
) {

    fun getOptionsRemote(accountId: String): Single<NetworkResult<Options>> {
        return serviceApi.getOptions(accountId)
                .map { response ->
                    val values = response.options?.associateBy { it.name } ?: emptyMap()

                    // Only the exact string "true" enables it; a missing option, a null value or
                    // "TRUE" all yield false.
                    val enableDecryptedContents = values[ApiOptionName.EnableDecryptedContents]?.value == "true"

                    val optionsObject = Options(accountId, enableDecryptedContents)

                    // This runs inside map, so the value is stored and emitted before the Success
                    // reaches the subscriber.
                    writeOptions(optionsObject)

                    optionsObject
                }
                .map { NetworkResult.Success(it) as NetworkResult<Options> }
                .onErrorReturn { NetworkResult.Error(it) }
                .subscribeOnIo()
    }

    /**
     * Sends the changed options; on success they are stored and announced as getOptionsRemote
     * does, and the written Options come back. Failures become NetworkResult.Error.
     */
    fun setOptions(options: Map<OptionName, Any>, accountId: String): Single<NetworkResult<Options>> {
        val patch = optionMapper.map(options)
        // The call completes without a value, so Unit is supplied to let the mapper run only after
        // it succeeds; the stored value is taken from the patch that was sent.
        return serviceApi.setOptions(accountId, patch)
            .toSingleDefault(Unit)
            .map(SetOptionsPatchMapper(this, accountId, patch))
            .map<NetworkResult<Options>> { NetworkResult.Success(it) }
            .onErrorReturn { NetworkResult.Error(it) }
            .subscribeOnIo()
    }

    /**
     * The stored value for the account, or null when it was never loaded or set.
     */
    fun getEnableDecryptedContentsLocal(accountId: String): Boolean? {
        val key = "documents_enable_decrypted_contents_$accountId"
        // The contains check separates a key that was never written from a stored false, so the
        // false default is never returned.
        return if (optionStorage.persistentPreferences.contains(key)) {
            optionStorage.persistentPreferences.getBoolean(key, false)
        } else {
            null
        }
    }

    /**
     * The mapper is typed Any to Any, hence the cast; errors pass through unwrapped here, and no
     * scheduler is set.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPushSettings(): Single<List<NotificationSettings>> =
        serviceApi.getPushSettings().map { PushSettingsMapper(this)(it) as List<NotificationSettings> }

    // Persists the option per account and notifies subscribers of the new value
    internal fun writeOptions(options: Options) {
        optionStorage.persistentPreferences.putBoolean("documents_enable_decrypted_contents_${options.accountId}",
                options.enableDecryptedContents)

        optionStorage.optionEnableDecryptedContentsSubject.onNext(options.enableDecryptedContents)
    }

}
