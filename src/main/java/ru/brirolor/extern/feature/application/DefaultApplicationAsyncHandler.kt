/*
 * Carries out the logout that ApplicationReducer requests. It listens for core effects from the
 * application store. On Logout it unregisters the push token, ends the session and clears
 * notifications. It then reports completion both globally and back to the store.
 */
package ru.brirolor.extern.feature.application

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.await

import ru.brirolor.extern.common.shared.interactor.PushInteractor
import ru.brirolor.extern.common.shared.interactor.SessionInteractor
import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener
import ru.brirolor.extern.common.shared.store.global.GlobalAction
import ru.brirolor.extern.feature.notification.ExternNotificationManager
import ru.brirolor.network.extensions.isHttpExceptionCode

import timber.log.Timber

internal class DefaultApplicationAsyncHandler(
    private val applicationStore: ApplicationCoreStore,
    private val pushInteractor: PushInteractor,
    private val sessionInteractor: SessionInteractor,
    private val notificationManager: ExternNotificationManager,
    private val externalActionListener: ExternalActionListener
) : ApplicationAsyncHandler {

    /**
     * Only ApplicationCoreEffect values are handled; the when covers its single case, Logout.
     */
    override fun observeStoreEffects(): Flow<Unit> = applicationStore
        .observeCoreEffect()
        .filterIsInstance<ApplicationCoreEffect>()
        .mapEffects { effect ->
            when (effect) {
                ApplicationCoreEffect.Logout -> handleLogout()
            }
        }

    private suspend fun handleLogout() {
        // Suspends until unregistration finishes; a failure passed to onError is only logged, and
        // the steps below still run.
        pushInteractor.unregisterToken().await()
            .onError { exception ->
                // unauthorized responses are not logged
                if (exception.isHttpExceptionCode(401).not())
                    Timber.e(exception)
            }

        sessionInteractor.logout()
        notificationManager.cancelAll()
        // Notifies listeners outside this store first, then sends LogoutComplete to this store,
        // whose reducer clears the state and emits OpenAuthScreen.
        externalActionListener.proceed(GlobalAction.Account.LogoutComplete)
        applicationStore.proceed(ApplicationAction.LogoutComplete)
    }
}
