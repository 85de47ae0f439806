/*
 * Connects options core effects to the option interactor, and each handler first reads the current
 * account id from the session repository. Rx results are awaited inside suspend handlers and then
 * sent back to the same store as options actions.
 */
package ru.brirolor.extern.store.options

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.await

import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore

/**
 * Default implementation of [OptionsAsyncHandler].
 *
 * Processes options core effects coming from the global store, performs the corresponding
 * async operations and sends actions with the results to the store.
 * */
class DefaultOptionsAsyncHandler(
    val store: GlobalCoreStore,
    val optionInteractor: OptionInteractor,
    val sessionRepository: SessionRepository,
) : OptionsAsyncHandler {

    /**
     * filterIsInstance drops non-options effects, and mapEffects passes each remaining effect by
     * kind to one of the two handlers below.
     */
    override fun observeStoreEffects(): Flow<Unit> = store.observeCoreEffect()
        .filterIsInstance<OptionsCoreEffect>()
        .mapEffects { effect ->
            when (effect) {
                OptionsCoreEffect.CheckEnableDecryptedContentsForceActivated ->
                    handleCheckEnableDecryptedContentsForceActivated()

                is OptionsCoreEffect.SetEnableDecryptedContents ->
                    handleEnableDecryptedContents(effect)
            }
        }

    /**
     * Sends two actions in a fixed order: first the force-activation flag, then the locally stored
     * value.
     */
    private suspend fun handleCheckEnableDecryptedContentsForceActivated() {
        val accessId = sessionRepository.getAccountId()
        val initialized = optionInteractor.isEnableDecryptedContentsForceActivated(accessId)
            .await()
        store.proceed(OptionsAction.HandleCheckEnableDecryptedContentsForceActivated(initialized))

        // A missing local value is reported as false, so the store always receives a Boolean.
        val enableDecryptedContentsLocal = optionInteractor.getEnableDecryptedContentsLocal(accessId) ?: false
        store.proceed(OptionsAction.HandleGetEnableDecryptedContents(enableDecryptedContentsLocal))
    }

    private suspend fun handleEnableDecryptedContents(effect: OptionsCoreEffect.SetEnableDecryptedContents) {
        val accessId = sessionRepository.getAccountId()
        val success = optionInteractor.setEnableDecryptedContents(accessId, effect.value)
            .await()
        // The requested value is sent together with the success flag, so the store knows what was
        // attempted even if the write failed.
        store.proceed(OptionsAction.HandleSetEnableDecryptedContents(effect.value, success))
    }
}
