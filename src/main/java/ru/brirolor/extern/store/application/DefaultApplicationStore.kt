/*
 * Keeps the app-wide state (PIN attempts exhausted, logging out) and turns incoming actions into a
 * new state plus a list of effects. Actions pushed through proceed go into one subject and are
 * handled strictly one after another, each against the state held at that moment. UI effects go to
 * one stream. Analytics and navigation effects are passed straight to their stores, and any other
 * core effect goes to a separate stream. An error while handling one action is logged and dropped,
 * so the queue keeps taking later actions.
 */
package ru.brirolor.extern.store.application

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.shared.base.analytics.AnalyticsCoreEffect
import ru.brirolor.extern.common.shared.base.navigation.NavigationCoreEffect
import ru.brirolor.extern.common.shared.extensions.observeOnUi
import ru.brirolor.extern.common.shared.store.CoreEffect
import ru.brirolor.extern.common.shared.store.UiEffect
import ru.brirolor.extern.presentation.Screens

import timber.log.Timber

class DefaultApplicationStore(
    private val applicationReducer: ApplicationReducer,
    private val analyticsCoreStore: AnalyticsCoreStore,
    private val navigationStore: NavigationStore
) : ApplicationStore, ApplicationCoreStore {

    /**
     * Holds the latest state so that each reduction and each new observer reads it; both flags
     * start false.
     */
    private val stateSubject =
        BehaviorSubject.createDefault(ApplicationState(isExceedPinAttempts = false, isLoggingOut = false))
    /**
     * Publish subjects keep nothing, so effects emitted before anyone subscribes are lost.
     */
    private val effectSubject = PublishSubject.create<UiEffect>()
    private val asyncEffectSubject = PublishSubject.create<CoreEffect>()
    /**
     * Serialized so that onNext may be called from several threads without breaking the sequential
     * handling below.
     */
    private val actionsPublishSubject = PublishSubject.create<ApplicationAction>().toSerialized()

    // Actions are reduced one after another against the latest state; errors are logged and skipped
    private val actionsQueueDisposable = actionsPublishSubject
        .concatMapCompletable { action ->
            stateSubject
                .firstOrError()
                .map { state ->
                    val (newState, effects) = when (action) {
                        ApplicationAction.Logout -> applicationReducer.handleLogout(state)
                        ApplicationAction.LogoutOrShowLogoutDialog -> {
                            // Once PIN attempts are exhausted, logout starts at once; otherwise
                            // the user is first shown the dialog.
                            if (state.isExceedPinAttempts) {
                                applicationReducer.handleLogout(state)
                            } else {
                                state to listOf(ApplicationUiEffect.ShowLogoutDialog)
                            }
                        }
                        // Resets both flags to false whatever the current state, then opens the
                        // auth screen.
                        ApplicationAction.LogoutComplete ->
                            ApplicationState(isExceedPinAttempts = false, isLoggingOut = false) to
                                listOf(ApplicationUiEffect.OpenAuthScreen)
                        ApplicationAction.ShowLogoutDialog -> state to listOf(ApplicationUiEffect.ShowLogoutDialog)
                        is ApplicationAction.PinAction -> when (action) {
                            ApplicationAction.PinAction.HandlePinSetupComplete ->
                                state to listOf(
                                    applicationReducer.pinReducer.navigationEffect(
                                        DefaultNavigationAction.NavigateTo(
                                            Screens.smsSubscriptionNotification(SmsSubscriptionFeature.Main)
                                        )
                                    )
                                )
                            // Sets only the exhausted flag and keeps isLoggingOut; no effects, but
                            // a later LogoutOrShowLogoutDialog will now log out directly.
                            ApplicationAction.PinAction.ExceedPinAttempts ->
                                ApplicationState(isExceedPinAttempts = true, isLoggingOut = state.isLoggingOut) to
                                    emptyList()
                        }
                    }

                    // A state that equals the current one is not re-emitted, so observers are only
                    // told about changes.
                    if (state != newState) stateSubject.onNext(newState)

                    Timber.d("New state: $newState")
                    Timber.d("Effects: $effects")
                    effects.forEach { effect ->
                        when (effect) {
                            is UiEffect -> effectSubject.onNext(effect)
                            is CoreEffect -> {
                                // Analytics is checked first, then navigation; only core effects
                                // matching neither reach observeCoreEffect.
                                when (effect) {
                                    is AnalyticsCoreEffect -> analyticsCoreStore.proceed(effect)
                                    is NavigationCoreEffect -> navigationStore.proceed(effect)
                                    else -> asyncEffectSubject.onNext(effect)
                                }
                            }
                        }
                    }
                }
                .ignoreElement()
                .doOnError(Timber::e)
                .onErrorComplete()
        }
        .subscribe({}, Timber::e)
    /**
     * Only enqueues; if an earlier action is still being reduced, this one waits behind it.
     */
    override fun proceed(action: ApplicationAction) {
        Timber.d("Action: $action")
        actionsPublishSubject.onNext(action)
    }

    override fun observeCoreEffect(): Observable<CoreEffect> =
        asyncEffectSubject

    /**
     * Only the state stream goes through observeOnUi; both effect streams are returned as they
     * are, on the emitting thread.
     */
    override fun observeState(): Observable<ApplicationState> =
        stateSubject.observeOnUi()

    override fun observeUiEffect(): Observable<UiEffect> =
        effectSubject
}
