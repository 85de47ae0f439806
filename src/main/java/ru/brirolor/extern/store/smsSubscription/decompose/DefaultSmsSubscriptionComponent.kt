/*
 * Connects the SMS subscription screen to the global store. The state is the store's
 * smsSubscriptionState slice, exposed as a StateFlow, and each UI callback is sent to the store as
 * a SmsSubscriptionAction. On creation, the component ignores back presses, starts collecting the
 * async handler's store effects, and then dispatches Initial with the requested feature. The state
 * flow and the effect collection both run in the same cancelable scope.
 */
package ru.brirolor.extern.store.smsSubscription.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import ru.brirolor.extern.common.baseFeature.extensions.ignoreBackPressed
import ru.brirolor.extern.common.domain.models.smsSubscription.SmsSubscriptionFeature
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.store.global.GlobalState
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionAction
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionState

class DefaultSmsSubscriptionComponent(
    componentContext: DefaultComponentContext,
    private val dependencies: SmsSubscriptionDependencies,
    feature: SmsSubscriptionFeature,
) : SmsSubscriptionComponent, ComponentContext by componentContext {

    private val cancelableScope = cancelableCoroutineScope(componentContext)

    /**
     * Until the store emits, subscribers see this placeholder with feature Main, so the
     * constructor's feature reaches the state only through the Initial action.
     */
    override val state: StateFlow<SmsSubscriptionState> = with(dependencies) {
        store.observeState()
            .map { it.smsSubscriptionState }
            .asStateFlow(
                scope = cancelableScope.coroutineScope,
                initialValue = SmsSubscriptionState(
                    pushTokenRequest = ILCE.Init(),
                    notificationPermissionRequest = ILCE.Init(),
                    isNeedShowNotification = false,
                    smsSubscriptionFeature = SmsSubscriptionFeature.Main,
                ),
            )
    }

    init {
        backHandler.ignoreBackPressed()

        // Collection is launched before Initial is dispatched, and it runs only while
        // cancelableScope's coroutine scope is active.
        with(dependencies) {
            smsSubscriptionAsyncHandler
                .observeStoreEffects()
                .launchIn(cancelableScope.coroutineScope)
        }

        dependencies.store.proceed(
            SmsSubscriptionAction.Initial(
                feature = feature,
            ),
        )
    }

    override fun onNextClick() {
        dependencies
            .store
            .proceed(SmsSubscriptionAction.ClickNext)
    }

    override fun onRefreshClick() {
        dependencies
            .store
            .proceed(SmsSubscriptionAction.Refresh)
    }

    override fun onNotificationPermissionRequestResult(isGranted: Boolean) {
        dependencies
            .store
            .proceed(SmsSubscriptionAction.HandleNotificationPermissionResult(isGranted))
    }
}
