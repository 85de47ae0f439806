/*
 * Connects the global store to the notification settings screen. On construction it creates a
 * coroutine scope from the context, sets up back handling through the navigation store, starts
 * collecting the async handler's store effects in that scope, and sends a permission check to the
 * store on every resume. The store state is mapped into a screen state holding an ILCE-wrapped
 * item list built by the UI builder. It is exposed as a StateFlow that starts at Loading. User
 * actions go to the store as actions, except back navigation, which calls the navigation store
 * directly.
 */
package ru.brirolor.extern.store.settings.notificationSettings.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.network.extensions.isHttpExceptionCode
import ru.brirolor.extern.common.navigation.domain.store.back
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.presentation.settings.notificationSettings.NotificationSettingsScreenState
import ru.brirolor.extern.store.settings.NotificationSettingsAction

class DefaultNotificationSettingsComponent(
    context: DefaultComponentContext,
    private val dependencies: NotificationSettingsDependencies
) : NotificationSettingsComponent, ComponentContext by context {

    override val state: StateFlow<NotificationSettingsScreenState>

    init {
        // Both the effect collection and the state mapping below are launched in this scope, so
        // their lifetime follows it.
        val scope = context.cancelableCoroutineScope()

        backHandler.defaultBackHandler(dependencies.navigationStore)

        dependencies.notificationSettingsAsyncHandler.observeStoreEffects()
            .launchIn(scope.coroutineScope)

        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onStart() {
            }

            override fun onResume() {
                // This runs on every resume, not only the first, so the permission check repeats
                // each time the screen returns to the foreground.
                dependencies.store.proceed(NotificationSettingsAction.CheckNotificationPermission)
            }

            override fun onPause() {
            }

            override fun onStop() {
            }

            override fun onCreate() {
            }

            override fun onDestroy() {
            }
        })

        // The whole screen state comes from settingsState.notificationSettingsState. Until the
        // first mapped value arrives, subscribers see the Loading initial value given below.
        state = dependencies.store.observeState()
            .map { state ->
                NotificationSettingsScreenState(
                    screenState = with(state.settingsState.notificationSettingsState) {
                        when (notificationSettingsRequest) {
                            is ILCE.Complete -> {
                                // Items depend on the loaded settings and also on the ids of
                                // groups still loading and on the permission flag, so a change to
                                // either rebuilds the list.
                                val items =
                                    dependencies.uiBuilder.buildScreen(
                                        settings = notificationSettingsRequest.value,
                                        loadingGroupIds = loadingGroupIds,
                                        isEnabledNotification = isEnabledNotification
                                    )
                                ILCE.Complete(
                                    value = items
                                )
                            }

                            is ILCE.Error -> {
                                val pushRegisteredState =
                                    state.settingsState.notificationSettingsState.registryPushTokenRequest
                                // A 404 is shown as an empty list unless token registration also
                                // failed. For example, a 404 with the token request in Loading
                                // gives Complete(emptyList()). A 404 with the token request in
                                // Error gives Error carrying the settings error, not the token
                                // error.
                                if (notificationSettingsRequest.error.isHttpExceptionCode(404)) {
                                    // Push token not registered yet: show an empty settings list
                                    when (pushRegisteredState) {
                                        is ILCE.Complete,
                                        is ILCE.Init,
                                        is ILCE.Loading -> ILCE.Complete(
                                            value = emptyList()
                                        )

                                        is ILCE.Error -> ILCE.Error(error = notificationSettingsRequest.error)
                                    }
                                } else {
                                    // Any other settings error is passed through unchanged,
                                    // whatever the token request state.
                                    ILCE.Error(error = notificationSettingsRequest.error)
                                }
                            }

                            is ILCE.Init -> ILCE.Init()
                            is ILCE.Loading -> ILCE.Loading()
                        }
                    }
                )
            }.asStateFlow(
                scope = scope.coroutineScope,
                initialValue = NotificationSettingsScreenState(
                    screenState = ILCE.Loading()
                )
            )
    }

    override fun navigateBack() {
        // This goes straight to the navigation store and bypasses the notification settings
        // actions.
        dependencies.navigationStore.back()
    }

    override fun navigateSettings() {
        dependencies.store.proceed(NotificationSettingsAction.NavigateToNotificationSettings)
    }

    override fun refreshSettingsState() {
        dependencies.store.proceed(NotificationSettingsAction.RequestNotificationSettings)
    }

    override fun toggleNotificationGroup(groupId: String, enabled: Boolean) {
        // The group id and the desired enabled value are forwarded as given.
        dependencies.store.proceed(NotificationSettingsAction.ClickToggle(groupId, enabled))
    }
}
