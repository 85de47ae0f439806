/*
 * Answers feature visibility and document decryption questions for an account by combining a
 * remote config flag, locally stored flags and the remote options API from OptionRepository. Each
 * visibility getter is true only when both the remote config flag and the local flag are true. The
 * setters write local storage only. For the decryption option, a locally stored value per account
 * skips the network. Otherwise the remote options are read, and the option is forced on through
 * setOptions when the server reports it disabled. Changes are published through the storage's
 * subject.
 */
package ru.brirolor.extern.interactor

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.entity.OptionName
import ru.brirolor.extern.common.shared.entity.Options
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository
import ru.brirolor.extern.repository.OptionRepository

class DefaultOptionInteractor(
    private val optionRepository: OptionRepository,
    private val sessionRepository: SessionRepository,
    private val remoteConfigRepository: RemoteConfigRepository
) : OptionInteractor {

    /**
     * Если значение в remoteConfig - true, то
     * проверяем локальное значение доступность NY feature, иначе - false
     */
    override fun getNewYear2024FeatureIsVisible(): Boolean =
        remoteConfigRepository.newYear2024FeatureShow &&
                optionRepository.optionStorage.getNewYear2024FeatureIsVisibleLocal()

    /**
     * Only the local flag changes, so the getter stays false while the remote config flag is off.
     */
    override fun setNewYear2024FeatureIsVisible() = optionRepository.optionStorage
        .setNewYear2024FeatureIsVisibleLocal()

    /**
     * Если значение в remoteConfig - true, то
     * проверяем локальное значение доступность NY onboarding, иначе - false
     */
    override fun getNewYear2024OnboardingIsVisible(): Boolean =
        remoteConfigRepository.newYear2024FeatureShow &&
                optionRepository.optionStorage.getNewYear2024OnboardingIsVisibleLocal()

    override fun setNewYear2024OnboardingIsVisible() = optionRepository.optionStorage
        .setNewYear2024OnboardingIsVisibleLocal()

    override fun setNotificationOnboardingIsVisible() = optionRepository.optionStorage
        .setNotificationOnboardingIsVisibleLocal()

    /**
     * Null means no value is stored for this account; isEnableDecryptedContentsForceActivated
     * treats that as the cue to ask the server.
     */
    override fun getEnableDecryptedContentsLocal(accountId: String): Boolean? =
        optionRepository.getEnableDecryptedContentsLocal(accountId)

    /**
     * Success(true) only when this call forced the option on. Any stored local value, true or
     * false, gives Success(false) without a request. Example: no local value, the server returns
     * enableDecryptedContents = false, and setOptions succeeds, giving Success(true).
     */
    override fun isEnableDecryptedContentsForceActivated(accountId: String): Single<NetworkResult<Boolean>> {
        // проверяем локальное значение опции
        val localValue = getEnableDecryptedContentsLocal(accountId)

        // если локальное значение у нас есть,
        // то по сети за ним обращаться не будем
        if (localValue != null) return Single.just(NetworkResult.Success(false))

        // An Error from either the read or the write is rewrapped with the same error, never
        // turned into Success.
        return optionRepository.getOptionsRemote(accountId)
            .flatMap { optionsResult ->
                when (optionsResult) {
                    is NetworkResult.Error -> Single.just(NetworkResult.Error(optionsResult.error))
                    is NetworkResult.Success -> {
                        val options = optionsResult.data
                        if (options.enableDecryptedContents) {
                            Single.just(NetworkResult.Success(false))
                        } else {
                            // форсим 'включение' расшифровки документов
                            setEnableDecryptedContents(accountId, true).map {
                                // The Options returned by setOptions are dropped; only success or
                                // failure matters here.
                                when (it) {
                                    is NetworkResult.Error -> NetworkResult.Error(it.error)
                                    is NetworkResult.Success -> NetworkResult.Success(true)
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * The account id is read when the method is called, not when the Single is subscribed.
     */
    override fun getEnableDecryptedContents(): Single<Boolean> {
            val currentAccountId = sessionRepository.getAccountId()
            return Single.just(currentAccountId)
                .flatMap { accountId ->
                    optionRepository.getOptionsRemote(accountId)
                        .map { result: NetworkResult<Options> ->
                            when (result) {
                                is NetworkResult.Error -> {
                                    // On a network error the local value is used, then false.
                                    // Example: an error with no stored value gives false.
                                    getEnableDecryptedContentsLocal(accountId) ?: false
                                }
                                is NetworkResult.Success -> {
                                    result.data.enableDecryptedContents
                                }
                            }
                        }
                }
    }

    /**
     * Sends a map holding only this option and returns the repository's result unchanged.
     */
    override fun setEnableDecryptedContents(
        accountId: String,
        value: Boolean
    ): Single<NetworkResult<Options>> {
        return optionRepository
            .setOptions(
                mapOf(OptionName.EnableDecryptedContents to value),
                accountId
            )
    }

    /**
     * Returns the storage's subject itself, so subscribers receive only values emitted after they
     * subscribe.
     */
    override fun observeOptionEnableDecryptedContentsChanging(): PublishSubject<Boolean> =
        optionRepository.optionStorage.optionEnableDecryptedContentsSubject
}
