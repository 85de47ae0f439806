/*
 * Reacts to main-screen effects from the global store by running push and feedback work.
 * observeStoreEffects keeps only MainCoreEffect values and turns each one, through mapEffects,
 * into a side call. Depending on notification permission, that call synchronizes or unregisters
 * the push token, or it increases the cold-start count. Token synchronization is launched in the
 * handler's own coroutineScope, so the effect does not wait for it to finish.
 */
package ru.brirolor.extern.store.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.interactor.PushInteractor
import ru.brirolor.extern.common.shared.store.coroutines.mainCoroutineScope
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore

class DefaultMainAsyncHandler(
    private val store: GlobalCoreStore,
    private val pushInteractor: PushInteractor,
    private val feedbackRepository: FeedbackRepository,
) : MainAsyncHandler {

    /**
     * This scope belongs to the handler, and work launched in it is not awaited by the effect
     * flow.
     */
    private val coroutineScope = mainCoroutineScope()

    override fun observeStoreEffects(): Flow<Unit> =
        store.observeCoreEffect()
            .filterIsInstance<MainCoreEffect>()
            .mapEffects { coreEffect ->
                when (coreEffect) {
                    is MainCoreEffect.SynchronizePushToken -> {
                        if (coreEffect.isGrantedNotificationPermission) {
                            pushInteractor
                                .synchronizeToken()
                                .asFlow()
                                .launchIn(coroutineScope)
                        } else {
                            // Without permission, the token is unregistered and the effect
                            // suspends until that call completes.
                            pushInteractor
                                .unregisterToken()
                                .await()
                        }
                    }

                    MainCoreEffect.IncreaseColdStart -> {
                        // The request runs on the IO scheduler and is awaited, so this effect
                        // finishes only after the request does.
                        feedbackRepository
                            .increaseColdStartCount()
                            .toNetworkResult()
                            .subscribeOnIo()
                            .await()
                    }
                }
            }
}
