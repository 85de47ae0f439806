/*
 * Turns notification-settings effects from the global store into repository, permission and
 * push-token calls, and feeds each outcome back into the store as an action. observeStoreEffects
 * filters the store's core effect stream and dispatches by effect subtype. Loading and toggling
 * suspend on network requests, and the permission check reports its result directly. Token sync is
 * collected on a separate scope. Failed toggles also show an error through the messenger.
 */
package ru.brirolor.extern.store.settings.notificationSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import ru.brirolor.extern.R
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.interactor.PushInteractor
import ru.brirolor.extern.common.shared.store.coroutines.mainCoroutineScope
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.common.shared.util.permission.PermissionChecker
import ru.brirolor.extern.network.model.pushSettings.ApiPushSettingsPatch
import ru.brirolor.extern.network.model.pushSettings.ApiSubscriptionChangesPatch
import ru.brirolor.extern.repository.OptionRepository
import ru.brirolor.extern.store.settings.NotificationSettingsAction

/**
 * Uses the store both as the source of effects and as the target for results, so every handler's
 * outcome returns through store.proceed.
 */
class DefaultNotificationSettingsAsyncHandler(
    private val store: GlobalCoreStore,
    private val optionRepository: OptionRepository,
    private val messenger: Messenger<MessageState>,
    private val permissionChecker: PermissionChecker,
    private val pushInteractor: PushInteractor,
) : NotificationSettingsAsyncHandler {

    /**
     * Owns the token-sync collection; launchIn returns a Job at once, so the effect mapping does
     * not wait for synchronization to finish.
     */
    private val coroutineScope = mainCoroutineScope()

    /**
     * Fetches push settings, wraps the outcome as a NetworkResult and passes it to the store
     * whether it succeeded or failed.
     */
    private suspend fun handleGetNotificationGroups() {
        optionRepository.getPushSettings()
                .toNetworkResult()
                .subscribeOnIo()
                .await()
                .let { settings ->
                    store.proceed(NotificationSettingsAction.LoadedNotificationSettings(settings))
                }
    }

    /**
     * Sends a patch with a single subscription change for groupId, then reports the result
     * together with the requested id and state, so the reducer knows which group and value the
     * result belongs to.
     */
    private suspend fun handleToggleNotificationGroup(groupId: String, isChecked: Boolean) {
        optionRepository.serviceApi.setPushSettings(
                ApiPushSettingsPatch(
                        listOf(ApiSubscriptionChangesPatch(groupId, isChecked))
                )
        )
            .toNetworkResult()
            .subscribeOnIo()
            .await()
            .let { response ->
                store.proceed(NotificationSettingsAction.ToggledNotificationSettings(response, groupId, isChecked))
                // The action is dispatched first for both outcomes, and only errors add a message
                // chosen by direction; for example, a failure with isChecked=true shows the
                // turn-on error.
                when (response) {
                    is NetworkResult.Success -> Unit
                    is NetworkResult.Error -> messenger.showError(
                            if (isChecked) R.string.notification_settings_on_error
                            else R.string.notification_settings_off_error
                    )
                }
            }
    }

    /**
     * filterIsInstance drops effects of other types, and the when covers the four subtypes handled
     * here.
     */
    override fun observeStoreEffects(): Flow<Unit> =
        store.observeCoreEffect()
            .filterIsInstance<NotificationSettingsCoreEffect>()
            .mapEffects { effect ->
                when (effect) {
                    is NotificationSettingsCoreEffect.GetNotificationGroups -> handleGetNotificationGroups()
                    is NotificationSettingsCoreEffect.ToggleNotificationGroup -> handleToggleNotificationGroup(effect.groupId,
                                                                                                              effect.isChecked)
                    is NotificationSettingsCoreEffect.GetNotificationPermissionState -> store.proceed(
                            NotificationSettingsAction.CheckNotificationPermissionResult(permissionChecker.checkNotificationPermission()))
                    is NotificationSettingsCoreEffect.SendRegistryPushTokenRequest -> pushInteractor.synchronizeToken()
                        .asFlow()
                        .onEach { isSyncSuccess ->
                            store.proceed(NotificationSettingsAction.PushTokenRegistryResult(isSyncSuccess))
                        }
                        .launchIn(coroutineScope)
                }
            }
}
