/*
 * Runs the settings screen as a Decompose component. The init block sets up back handling, starts
 * collecting store effects and asks the store to load settings. It also runs a one-time action
 * chosen by the referer, then maps the shared store state into a SettingsScreenState StateFlow. UI
 * intents are sent as actions to dependencies.store, except logout, which goes to the application
 * store. A slot navigation holds at most one child, the feedback component, which a ShowFeedback
 * effect opens and which either the child or onDismissChildSlot closes.
 */
package ru.brirolor.extern.store.settings.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.RestoreListener
import ru.brirolor.extern.common.baseFeature.extensions.consume
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.baseFeature.extensions.registryRestoreListener
import ru.brirolor.extern.common.feedback.FeedbackArgs
import ru.brirolor.extern.common.feedback.domain.decompose.DefaultFeedbackComponent
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.presentation.settings.SettingsScreenState
import ru.brirolor.extern.store.options.OptionsAction
import ru.brirolor.extern.store.settings.SettingsAction
import ru.brirolor.extern.store.settings.SettingsUiEffect
import toothpick.Scope

/**
 * Lifecycle, stateKeeper and backHandler come from the given context through ComponentContext
 * delegation.
 */
class DefaultSettingsComponent(
    context: DefaultComponentContext,
    val scope: Scope,
    val dependencies: SettingsDependencies,
    referer: SettingsReferer
) : SettingsComponent, ComponentContext by context {

    /**
     * Every collector launched in init, and the state StateFlow, run in this scope built from the
     * same context.
     */
    private val componentScope = context.cancelableCoroutineScope()

    /**
     * Drives childSlot: activate replaces the single child with a new config, and dismiss clears
     * it.
     */
    val slotNavigation = SlotNavigation<SettingsComponent.SlotConfig>()

    /**
     * With a null serializer the slot configuration is not saved, so an open feedback child is not
     * brought back after state restoration.
     */
    override val childSlot: Value<ChildSlot<SettingsComponent.SlotConfig, SettingsComponent.SlotChild>> = childSlot(
        source = slotNavigation,
        serializer = null,
        childFactory = ::slotChild
    )

    override val state: StateFlow<SettingsScreenState>

    init {
        context.backHandler.defaultBackHandler(dependencies.navigationStore)

        // Both effect collectors are launched before InitSettingsState is sent further down.
        dependencies.settingsAsyncHandler.observeStoreEffects()
            .launchIn(componentScope.coroutineScope)

        val dataErrorHandler = dependencies.dataErrorHandler
        val dataMessenger = dependencies.messenger

        // Only SettingsUiEffect values are handled here, and other effect types are dropped by
        // filterIsInstance. HandleError passes the handler a new empty Throwable, so the effect
        // carries no error details, and whatever message the handler produces is shown through the
        // messenger.
        dependencies.store.observeUiEffect()
            .filterIsInstance<SettingsUiEffect>()
            .onEach { settingsUiEffect ->
                when (settingsUiEffect) {
                    is SettingsUiEffect.HandleError -> dataErrorHandler.handle(Throwable(), { dataMessenger.showError(it) })
                    is SettingsUiEffect.ShowFeedback -> slotNavigation.activate(
                        SettingsComponent.SlotConfig.Feedback(settingsUiEffect.type)
                    )
                }
            }
            .launchIn(componentScope.coroutineScope)

        // Starts loading the single-account, active-account and user-name states, and
        // refreshSettingsState sends the same action again later.
        dependencies.store.proceed(SettingsAction.InitSettingsState)

        // Referer actions run only on first creation, not after the component state is restored
        val stateKeeper = context.stateKeeper
        // The lookup key is the RestoreListener class name joined with this class name, and a
        // non-null result means a listener saved under that key was found.
        if (stateKeeper.consume(
                RestoreListener::class.java.name + DefaultSettingsComponent::class.java.name,
                RestoreListener::class
            ) == null
        ) {
            when (referer) {
                SettingsReferer.Default -> Unit
                // Turns the highlight on, and endAnimationHighlightDecrypted later sends false to
                // turn it off.
                SettingsReferer.EnableDecryptContents -> dependencies.store.proceed(SettingsAction.HighlightDecryptedSwitch(true))
                SettingsReferer.NotificationSettings -> dependencies.store.proceed(SettingsAction.ClickNotificationSettings)
            }
        }
        // This is registered after the check, so on a first creation the lookup above cannot find
        // this run's own listener.
        stateKeeper.registryRestoreListener<DefaultSettingsComponent>()

        // Until the mapped flow emits, asStateFlow holds the fallback state, which shows loading
        // with no error and has every flag true except highlightDecryptedSwitch.
        state = dependencies.store.observeState()
            .map { globalState ->
                val settingsState = globalState.settingsState
                val singleAccountState = settingsState.singleAccountState
                val activeAccountState = settingsState.activeAccountState
                val userNameState = settingsState.userNameState

                // An account is built only from a Complete active account, and in every other case
                // name and requisites fall back to empty strings.
                val account = when (activeAccountState) {
                    is ILCE.Complete -> dependencies.accountAggregateBuilder.build(activeAccountState.value)
                    else -> null
                }

                // isSingleAccount counts as true until its state is Complete. activeUser is
                // trimmed, so a name "A" with an empty surname gives "A". isLoading is set when
                // any of the three states is Init or Loading, and isErrorVisible when any is
                // Error, so both can be true together, for example one Error and one Loading.
                SettingsScreenState(
                    isSingleAccount = if (singleAccountState is ILCE.Complete) singleAccountState.value else true,
                    activeAccount = account?.name ?: "",
                    activeAccountRequisites = account?.requisites ?: "",
                    activeUser = if (userNameState is ILCE.Complete) {
                        "${userNameState.value.name} ${userNameState.value.surname}".trim()
                    } else "",
                    isLoading = singleAccountState is ILCE.Loading || singleAccountState is ILCE.Init
                            || activeAccountState is ILCE.Loading || activeAccountState is ILCE.Init
                            || userNameState is ILCE.Loading || userNameState is ILCE.Init,
                    isErrorVisible = singleAccountState is ILCE.Error
                            || activeAccountState is ILCE.Error
                            || userNameState is ILCE.Error,
                    isFingerprintCheckActive = settingsState.isFingerprintCheckActive,
                    isFingerprintCheckSupported = settingsState.isFingerprintCheckSupported,
                    isDecryptedContentsEnabled = globalState.isDecryptedContentsEnabled,
                    highlightDecryptedSwitch = settingsState.highlightDecryptedSwitch
                )
            }
            .asStateFlow(
                componentScope.coroutineScope,
                SettingsScreenState(
                    isSingleAccount = true,
                    activeAccount = "",
                    activeAccountRequisites = "",
                    activeUser = "",
                    isLoading = true,
                    isErrorVisible = false,
                    isFingerprintCheckActive = true,
                    isFingerprintCheckSupported = true,
                    isDecryptedContentsEnabled = true,
                    highlightDecryptedSwitch = false
                )
            )
    }

    /**
     * Builds the child for a slot configuration, giving the feedback component
     * slotNavigation::dismiss as its close callback, the effect's feedback type and the Toothpick
     * scope.
     */
    private fun slotChild(
        config: SettingsComponent.SlotConfig,
        componentContext: ComponentContext
    ): SettingsComponent.SlotChild =
        when (config) {
            is SettingsComponent.SlotConfig.Feedback -> SettingsComponent.SlotChild.Feedback(
                DefaultFeedbackComponent(
                    componentContext,
                    slotNavigation::dismiss,
                    FeedbackArgs(config.type),
                    scope
                )
            )
        }

    override fun changeOrganization() {
        dependencies.store.proceed(SettingsAction.ClickChangeOrganization)
    }

    /**
     * Logout is handled by the application store as a dialog, not by the settings store.
     */
    override fun logout() {
        dependencies.applicationStore.proceed(ApplicationAction.ShowLogoutDialog)
    }

    override fun navigateCabinet() {
        dependencies.store.proceed(SettingsAction.ClickCabinet)
    }

    override fun navigatePinChange() {
        dependencies.store.proceed(SettingsAction.ClickPinChange)
    }

    override fun navigateChat() {
        dependencies.store.proceed(SettingsAction.ClickChat)
    }

    override fun navigateNotification() {
        dependencies.store.proceed(SettingsAction.ClickNotificationSettings)
    }

    override fun navigatePolicy() {
        dependencies.store.proceed(SettingsAction.ClickPolicy)
    }

    /**
     * The store answers this with a ShowFeedback effect, which opens the feedback slot, and
     * navigateWriteFeedback works the same way.
     */
    override fun navigateRate() {
        dependencies.store.proceed(SettingsAction.ShowRateFeedback)
    }

    override fun navigateWriteFeedback() {
        dependencies.store.proceed(SettingsAction.ShowWriteMessageFeedback)
    }

    override fun toggleFingerprintAvailability() {
        dependencies.store.proceed(SettingsAction.ToggleFingerprintAvailability)
    }

    /**
     * Although this is an OptionsAction, it is sent to the settings store, and the result is read
     * back through globalState.isDecryptedContentsEnabled.
     */
    override fun toggleEnableDecryptedContent(isEnabled: Boolean) {
        dependencies.store.proceed(OptionsAction.SetEnableDecryptedContents(isEnabled))
    }

    override fun endAnimationHighlightDecrypted() {
        dependencies.store.proceed(SettingsAction.HighlightDecryptedSwitch(false))
    }

    /**
     * Closes the feedback child from the parent side, doing the same as the dismiss callback
     * handed to the child.
     */
    override fun onDismissChildSlot() {
        slotNavigation.dismiss()
    }

    /**
     * Sends the initial load action again, for example so the screen can recover after one of the
     * three states has reached Error.
     */
    override fun refreshSettingsState() {
        dependencies.store.proceed(SettingsAction.InitSettingsState)
    }
}
