/*
 * Drives a signing screen from the store's crypto session state for the selected document flow,
 * turning each state into a badge, a title, a description, up to two actions with click handlers,
 * a loading flag and dialog events. Construction subscribes to the global state stream and the UI
 * effect stream on the UI thread, registers both with disposeLater, then fills in the default
 * content. Each state goes to handleGlobalState, which either leaves the fields set by initState
 * alone or overwrites them. Exit requests go back to the store, and the screen is left through the
 * router when a close effect or a Completed state arrives.
 */
package ru.brirolor.extern.presentation.dss

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import ru.brirolor.chat.ChatManager
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.extensions.isConnectionError
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.presentation.common.DataErrorHandler
import ru.brirolor.extern.presentation.common.ResourceSpannableDecorator
import ru.brirolor.extern.store.GlobalState
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.documentflow.DocumentCryptoSessionState
import ru.brirolor.extern.store.dss.DssAction
import ru.brirolor.extern.store.dss.DssUiEffect
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.livedata.ObservableCompoundString
import ru.brirolor.messenger.Messenger
import com.github.terrakok.cicerone.Router
import timber.log.Timber

class DssCryptoViewModel(
    private val router: Router,
    private val analytics: Analytics,
    private val messenger: Messenger,
    private val chatManager: ChatManager,
    private val dataErrorHandler: DataErrorHandler,
    private val resourceProvider: ResourceProvider,
    private val resourceSpannableDecorator: ResourceSpannableDecorator,
    private val store: Store
) : BaseViewModel() {

    /**
     * Starts true, so progress shows until the first valid state arrives; after that it is true
     * only for Init and Loading.
     */
    val isLoading = ObservableBoolean(true)

    /** The session error last handled, so a later state with the same error is not handled again. */
    private var handledError: DocumentCryptoSessionState.Error? = null
    /**
     * Stays 0 until an UserHasUnconfirmedOperation state sets it to 1; initState does not reset
     * it.
     */
    val badge = ObservableInt()
    /**
     * These hold string resource ids typed as Int and are built with resourceProvider::getString;
     * Timeout and Canceled clear the primary action through label instead of value.
     */
    val title = ObservableCompoundString<Int>(resourceProvider::getString)
    val description = ObservableCompoundString<Int>(resourceProvider::getString)

    /**
     * Raised for errors that are not connection errors and for every Failure state received.
     */
    val errorDialog = DialogLiveEvent()
    val cancellationDialog = DialogLiveEvent()

    val actionPrimary = ObservableCompoundString<Int>(resourceProvider::getString)
    /**
     * Null together with an empty label means there is no primary action to run.
     */
    val actionPrimaryHandler = ObservableField<(() -> Unit)?>()

    val actionSecondary = ObservableCompoundString<Int>(resourceProvider::getString)
    /**
     * Only state branches set this, and each one binds it to sendExitAction; initState never
     * touches the secondary label or handler, so earlier values stay after it runs.
     */
    val actionSecondaryHandler = ObservableField<(() -> Unit)?>()

    /**
     * initState clears and refills this list, so calling it again does not duplicate items.
     */
    val references = ObservableArrayList<DssCryptoReferenceItemViewModel>()

    init {
        // Errors are only logged; under RxJava an error ends the subscription, and no later states
        // reach this screen.
        disposeLater(
            store.observeState()
                .observeOnUi()
                .subscribe(
                    { handleGlobalState(it) },
                    { Timber.e(it) }
                )
        )

        disposeLater(
            store.observeUiEffect()
                .observeOnUi()
                .subscribe(
                    {
                        // CloseDssScreen is the only effect handled here.
                        when (it) {
                            is DssUiEffect.CloseDssScreen -> {
                                // The cancellation dialog is raised only when the effect asks for
                                // it; the screen exits in either case.
                                if (it.showCancellationDialog) {
                                    cancellationDialog.value = true
                                }
                                router.exit()
                            }
                        }
                    },
                    { Timber.e(it) }
                )
        )

        // This fills in the default content; the Processing state calls it again.
        initState()
    }

    /**
     * This does not leave the screen itself; leaving waits for a CloseDssScreen effect or a
     * Completed state.
     */
    private fun sendExitAction() {
        store.proceed(DssAction.Exit)
    }

    /**
     * Resets the title, the description and the primary action to their defaults and rebuilds the
     * help items; the badge and the secondary action are kept.
     */
    fun initState() {
        title.value = R.string.dss_crypto_default_title
        description.value = R.string.dss_crypto_default_description
        actionPrimary.value = R.string.dss_crypto_default_action
        actionPrimaryHandler.set { navigateDssApplication() }
        references.clear()

        // Maps placeholder keys to addresses for decorateUrls. The first two help items share this
        // map, and the third uses the app and blog map below.
        val instructionLinks = mapOf(
            DOCS_DSS_INSTRUCTION_URL_PARAM to DOCS_DSS_INSTRUCTION_URL
        )
        // This local shadows the property, which is why the list is reached through
        // this.references.
        val references = mapOf(
            CRYPTO_APP_URL_PARAM to CRYPTO_APP_URL,
            CRYPTO_BLOG_URL_PARAM to CRYPTO_BLOG_URL
        )
        this.references.addAll(
            listOf(
                DssCryptoReferenceItemViewModel(
                    title = resourceProvider.getString(R.string.dss_crypto_help_item_forgot_password_title),
                    content = resourceSpannableDecorator.decorateUrls(
                        R.string.dss_crypto_help_item_forgot_password_content, instructionLinks
                    ),
                    isExpanded = ObservableBoolean()
                ),
                DssCryptoReferenceItemViewModel(
                    title = resourceProvider.getString(R.string.dss_crypto_help_item_no_operation_title),
                    content = resourceSpannableDecorator.decorateUrls(
                        R.string.dss_crypto_help_item_no_operation_content, instructionLinks
                    ),
                    isExpanded = ObservableBoolean()
                ),
                DssCryptoReferenceItemViewModel(
                    title = resourceProvider.getString(R.string.dss_crypto_help_item_no_application_title),
                    content = resourceSpannableDecorator.decorateUrls(
                        R.string.dss_crypto_help_item_no_application_content, references
                    ),
                    isExpanded = ObservableBoolean()
                )
            )
        )
    }

    fun navigateDssApplication() {
        // Tracked with no parameters, before navigation.
        analytics.trackEventInternal(AnalyticsEvent.DssOpenApplication, emptyMap())
        router.navigateTo(Screens.DssCryptoApp)
    }

    private fun handleGlobalState(globalState: GlobalState) {
        // This is null when no document flow is selected or the flow has no session state.
        val state = globalState.documentFlowListState.selectedDocumentFlowState?.cryptoSessionState

        if (state != null) {
            isLoading.set(
                state == DocumentCryptoSessionState.Init || state == DocumentCryptoSessionState.Loading
            )
        } else {
            // Returns without changing any field, so isLoading and the text keep their previous
            // values.
            Timber.e("Invalid state $globalState")
            return
        }

        when (state) {
            // For these states only the loading flag changes.
            DocumentCryptoSessionState.Init,
            DocumentCryptoSessionState.Loading -> Unit

            // Restores the defaults; for example, after Timeout emptied the primary label and
            // nulled its handler, this brings back the default label and the
            // navigateDssApplication handler.
            DocumentCryptoSessionState.Processing -> {
                initState()
            }

            is DocumentCryptoSessionState.Error -> if (state != handledError) {
                handledError = state
                val error = state.error
                // Connection errors go only to a snackbar. Any other error also opens the error
                // dialog and uses the handler's default output. Each error is handled once.
                if (error.isConnectionError) {
                    dataErrorHandler.handle(error, messenger::showSnackbar)
                } else {
                    errorDialog.value = true
                    dataErrorHandler.handle(error)
                }
            }

            is DocumentCryptoSessionState.Failure -> {
                // Unlike Error, this has no check for repeats, so each Failure state delivered
                // raises the dialog again.
                errorDialog.value = true
            }

            is DocumentCryptoSessionState.UserHasUnconfirmedOperation -> {
                // Both actions are offered here: the primary one opens the application and the
                // secondary one asks the store to exit.
                badge.set(1)
                title.value = R.string.dss_crypto_status_unconfirmed_operations_title
                description.value = R.string.dss_crypto_status_unconfirmed_operations_description
                actionPrimary.value = R.string.dss_crypto_status_unconfirmed_operations_action_primary
                actionPrimaryHandler.set { navigateDssApplication() }
                actionSecondary.value = R.string.dss_crypto_status_unconfirmed_operations_action_secondary
                actionSecondaryHandler.set { sendExitAction() }
            }

            is DocumentCryptoSessionState.Timeout -> {
                title.value = R.string.dss_crypto_status_timeout_title
                description.value = R.string.dss_crypto_status_timeout_description
                // An empty label with a null handler removes the primary action; Canceled does the
                // same and differs from this branch only in its text.
                actionPrimary.label = ""
                actionPrimaryHandler.set(null)
                actionSecondary.value = R.string.dss_crypto_status_timeout_action
                actionSecondaryHandler.set { sendExitAction() }
            }

            is DocumentCryptoSessionState.Canceled -> {
                title.value = R.string.dss_crypto_status_canceled_title
                description.value = R.string.dss_crypto_status_canceled_description
                actionPrimary.label = ""
                actionPrimaryHandler.set(null)
                actionSecondary.value = R.string.dss_crypto_status_canceled_action
                actionSecondaryHandler.set { sendExitAction() }
            }

            is DocumentCryptoSessionState.Completed -> {
                // Leaves directly through the router, without sending an action to the store.
                router.exit()
            }
        }
    }

    companion object {

        const val DOCS_DSS_INSTRUCTION_URL = "https://ca.example/kak-sohranit-kluch-dss"
        const val CRYPTO_APP_URL = "https://play.google.com/store/apps/details?id=ru.cryptopro.mydss"
        const val CRYPTO_BLOG_URL = "https://ca.example/kak-rabotat-s-sertifikatom-dss"

        /**
         * These keys are paired with the addresses above in initState and passed to decorateUrls
         * with the help texts.
         */
        const val DOCS_DSS_INSTRUCTION_URL_PARAM = "dss_crypto_instruction_url"
        const val CRYPTO_APP_URL_PARAM = "dss_crypto_app_url"
        const val CRYPTO_BLOG_URL_PARAM = "dss_crypto_blog_post_url"
    }
}
