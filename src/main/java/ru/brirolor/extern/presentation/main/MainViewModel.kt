/*
 * Hosts the main screen's link to two stores: the global store, which drives navigation and screen
 * state, and the application store, which handles logout. On construction it starts the global
 * store's effect handlers and forwards external actions into that store. It also turns the stores'
 * UI effects into error messages and a logout-dialog event, and keeps the bottom-navigation
 * visibility flag in step with the global state. The view must call navigateInitial to pick the
 * first screen; proceed and logout then pass user actions to the matching store.
 */
package ru.brirolor.extern.presentation.main

import androidx.databinding.ObservableBoolean
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.analytics.AnalyticsContext
import ru.brirolor.extern.analytics.domain.AnalyticsAsyncHandler
import ru.brirolor.extern.common.baseFeature.viewModel.BaseViewModel
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.domain.MainNavigationAsyncHandler
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.interactor.PushInteractor
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener
import ru.brirolor.extern.common.shared.store.base.ShowErrorMessage
import ru.brirolor.extern.common.shared.store.Action
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.feature.application.ApplicationAsyncHandler
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.feature.application.ApplicationUiEffect
import ru.brirolor.extern.store.global.GlobalState
import ru.brirolor.extern.store.global.GlobalStore
import ru.brirolor.extern.store.main.MainAction
import ru.brirolor.extern.store.main.MainAsyncHandler
import ru.brirolor.extern.store.options.OptionsAsyncHandler
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.pinlock.PinManager
import timber.log.Timber

/**
 * Every subscription is tied to coroutineScope or compositeDisposable from BaseViewModel, so all
 * of them stop when the view model's base class disposes those.
 */
internal class MainViewModel(
    private val analyticsContext: AnalyticsContext,
    private val pinManager: PinManager,
    private val authManager: AuthManager,
    private val sessionInteractor: SessionRepository,
    private val store: GlobalStore,
    private val mainAsyncHandler: MainAsyncHandler,
    private val applicationAsyncHandler: ApplicationAsyncHandler,
    private val optionsAsyncHandler: OptionsAsyncHandler,
    private val analyticsAsyncHandler: AnalyticsAsyncHandler,
    private val mainNavigationAsyncHandler: MainNavigationAsyncHandler,
    private val optionInteractor: OptionInteractor,
    private val pushInteractor: PushInteractor,
    private val errorHandler: DataErrorHandler,
    private val messenger: Messenger<MessageState>,
    private val externalActionListener: ExternalActionListener,
    private val applicationStore: ApplicationStore,
) : BaseViewModel() {

    /**
     * Set to true only when the application store emits ShowLogoutDialog; nothing in this class
     * sets it back.
     */
    val showLogoutDialogLiveEvent = DialogLiveEvent()

    /**
     * Bound to the bottom tabs' visibility in activity_main; follows GlobalState.
     */
    val isVisibleBottomNavigation = ObservableBoolean(store.state.isBottomNavigationVisible)

    /**
     * Each read calls observeState again and returns whatever flow the store hands out.
     */
    val state: StateFlow<GlobalState>
        get() = store.observeState()

    init {
        // The first three handlers return flows and run in coroutineScope, while the next two
        // return Rx disposables and are collected into compositeDisposable.
        applicationAsyncHandler.observeStoreEffects().launchIn(coroutineScope)
        mainAsyncHandler.observeStoreEffects().launchIn(coroutineScope)
        optionsAsyncHandler.observeStoreEffects().launchIn(coroutineScope)
        compositeDisposable.add(analyticsAsyncHandler.observeStoreEffects())
        compositeDisposable.add(mainNavigationAsyncHandler.observeStoreEffects())

        // Any action from outside the screen stack goes straight into the global store, as if the
        // view had called proceed.
        compositeDisposable.add(
            externalActionListener
                .observeAction()
                .subscribe { store.proceed(it) }
        )

        // Only ShowErrorMessage is handled here; all other global UI effects are ignored by this
        // collector.
        store.observeUiEffect()
            .onEach { uiEffect ->
                when (uiEffect) {
                    is ShowErrorMessage -> {
                        Timber.e(uiEffect.throwable)
                        // The throwable is logged first, then mapped by the error handler into a
                        // model that the messenger shows to the user.
                        errorHandler.handle(uiEffect.throwable, { errorModel -> messenger.showError(errorModel) })
                    }
                    else -> {} //do nothing
                }
            }
            .launchIn(coroutineScope)

        applicationStore.observeUiEffect()
            .filterIsInstance<ApplicationUiEffect>()
            .onEach { uiEffect ->
                when (uiEffect) {
                    // This effect is received but does nothing here.
                    ApplicationUiEffect.OpenAuthScreen -> {}
                    ApplicationUiEffect.ShowLogoutDialog -> {
                        showLogoutDialogLiveEvent.value = true
                    }
                }
            }
            .launchIn(coroutineScope)

        // The field above starts from store.state, so the binding is correct before this flow
        // first emits; after that every new state overwrites it.
        store.observeState()
            .onEach { state -> isVisibleBottomNavigation.set(state.isBottomNavigationVisible) }
            .launchIn(coroutineScope)

        // A missing user id or login is passed on as an empty string rather than null.
        analyticsContext.setUserContext(authManager.userId.orEmpty(), authManager.userLogin.orEmpty())
    }

    /**
     * Chooses the first screen (PIN setup, SMS subscription, organization or calendar) and counts the
     * cold start for the feedback prompt.
     */
    fun navigateInitial(isGrantedNotificationPermission: Boolean) {
        // The account id is read once, so the action's accountId and the cache option lookup refer
        // to the same account.
        val accountId = sessionInteractor.getAccountId()
        store.proceed(
            MainAction.NavigateInitial(
                isPinConfigured = pinManager.isPinConfigured(),
                accountId = accountId,
                enableDecryptedContentsCache = optionInteractor.getEnableDecryptedContentsLocal(accountId),
                isNeedCheckToShowSmsSubscriptionNotification = pushInteractor.isNeedShowSmsSubscriptionNotification(),
                isGrantedNotificationPermission = isGrantedNotificationPermission,
            )
        )
        // Sent after NavigateInitial, so every call to this method adds one to the cold-start
        // count.
        store.proceed(MainAction.Feedback.IncreaseColdStartCount)
    }

    fun proceed(action: Action) {
        // Goes to the global store only; application-level actions must go through logout.
        store.proceed(action)
    }

    fun logout() {
        // Sends Logout to the application store, not to the global store that receives the other
        // actions.
        applicationStore.proceed(ApplicationAction.Logout)
    }
}
