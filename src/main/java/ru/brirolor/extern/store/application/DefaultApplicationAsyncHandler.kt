/*
 * Listens to the application's core effects and carries out logout. It unregisters the push token,
 * then clears the PIN, authorization, sync caches, session fields and notifications, and reports
 * LogoutComplete to the external listener and to the application store. Cleanup runs when
 * unregistration returns either a success or an error result. The caller subscribes through
 * observeStoreEffects and owns the returned Disposable. Any error that reaches the outer stream
 * ends it, so later effects are not handled.
 */
package ru.brirolor.extern.store.application

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

import java.net.HttpURLConnection

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.di.provider.ExternalActionListener
import ru.brirolor.extern.interactor.PushInteractor
import ru.brirolor.extern.interactor.SessionInteractor
import ru.brirolor.extern.notification.NotificationManager
import ru.brirolor.extern.store.account.AccountAction
import ru.brirolor.network.extensions.isHttpExceptionCode

import timber.log.Timber

class DefaultApplicationAsyncHandler(
    private val applicationStore: ApplicationCoreStore,
    private val pushInteractor: PushInteractor,
    private val sessionInteractor: SessionInteractor,
    private val notificationManager: NotificationManager,
    private val externalActionListener: ExternalActionListener,
) : ApplicationAsyncHandler {

    /**
     * ofType drops core effects of other types; flatMapCompletable merges the inner chains, so a
     * new Logout can run while an earlier one is still in flight.
     */
    override fun observeStoreEffects(): Disposable =
        applicationStore.observeCoreEffect()
            .ofType(ApplicationCoreEffect::class.java)
            .flatMapCompletable { step ->
                when(step) {
                    ApplicationCoreEffect.Logout -> pushInteractor.unregisterToken().flatMapCompletable {
                        Completable.fromAction {
                            // A 401 error result is not logged, while any other error is logged;
                            // cleanup continues in both cases.
                            when (it) {
                                is NetworkResult.Success -> Unit
                                is NetworkResult.Error -> if (!it.error.isHttpExceptionCode(HttpURLConnection.HTTP_UNAUTHORIZED)) Timber.e(it.error)
                            }
                            // Runs inside fromAction, so it happens only on subscription; an
                            // exception thrown here fails the chain and skips doOnComplete.
                            sessionInteractor.apply {
                                pinManager.unset()
                                authManager.unauthorize()

                                // Сбрасываем синхронизированное состояние
                                syncRepository.cachePreferences.delete("sync_user")
                                syncRepository.cachePreferences.delete("sync_accounts")
                                // Removes runtime keys by prefix, so every key that starts with it
                                // is deleted, not just one exact key.
                                syncRepository.runtimePreferences.deleteKeyStartsWith("sync_document_flows", false)

                                // Сбрасываем данные сессии
                                sessionRepository.userName = ""
                                sessionRepository.userSurname = ""
                                sessionRepository.userPatronymic = ""
                                sessionRepository.accountId = ""

                                // Убираем все нотификации
                                this@DefaultApplicationAsyncHandler.notificationManager.notificationManager.cancelAll()
                            }
                        }
                    }.doOnComplete {
                        // Runs only after the cleanup completes; the external listener is notified
                        // before this store gets LogoutComplete.
                        externalActionListener.proceed(AccountAction.LogoutComplete)
                        applicationStore.proceed(ApplicationAction.LogoutComplete)
                    }
                }
            }
            .subscribe({}, Timber::e)
}
