/*
 * Turns each document-flow state into a crypto screen state and emits it downstream, sending
 * session errors to the error handler once. Each emission starts from the component's current
 * screen state, so fields a session state does not set keep what an earlier state set; this covers
 * the titles and actions under Error, Failure or Completed. The session state chooses titles,
 * actions and the loading flags. The three help items are then rebuilt with linked text, and their
 * expanded flags are copied from the document-flow state.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.decompose

import kotlinx.coroutines.flow.FlowCollector
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.presentation.common.ResourceSpannableDecorator
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentCryptoSessionState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.presentation.dss.DssCryptoReferenceItemUi
import ru.brirolor.extern.feature.documentflow.presentation.dss.compose.DssCryptoScreenState
import ru.brirolor.extern.feature.documentflow.presentation.dss.util.NewKeyHelpAction
import ru.brirolor.extern.feature.documentflow.presentation.dss.util.NoAppHelpAction
import ru.brirolor.extern.feature.documentflow.presentation.dss.util.NoOpAction
import ru.brirolor.extern.feature.documentflow.presentation.dss.util.NoOperationHelpAction
import ru.brirolor.network.extensions.isConnectionError

/**
 * Wraps the downstream collector. The component supplies the store, error handler, messenger and
 * UI builder, and its current screen state is the base for every mapped value.
 */
internal class MappingCollector<T>(
    private val downstream: FlowCollector<DssCryptoScreenState>,
    private val component: DefaultDssCryptoComponent
) : FlowCollector<T> {

    /**
     * Holds the last Error passed to the error handler. It is compared with !=, so an Error equal
     * to this one is skipped. It is not cleared when the session leaves Error.
     */
    private var handledError: DocumentCryptoSessionState.Error? = null

    override suspend fun emit(value: T) {
        // StateMappingFlow only collects a StateFlow<DocumentFlowState>, so values arriving there
        // are of that type. Any other value would throw ClassCastException here.
        val state = value as DocumentFlowState
        with(component) {
            val cryptoSessionState = state.cryptoSessionState
            // This runs once per Error session state, so emissions caused only by other fields
            // changing, such as a help item being expanded, do not handle it again. Connection errors
            // are also shown through the messenger; other errors use the handler's default path.
            if (cryptoSessionState is DocumentCryptoSessionState.Error && cryptoSessionState != handledError) {
                handledError = cryptoSessionState
                if (cryptoSessionState.error.isConnectionError()) {
                    dependencies.dataErrorHandler.handle(
                        cryptoSessionState.error,
                        dependencies.messenger::showError
                    )
                } else {
                    dependencies.dataErrorHandler.handle(cryptoSessionState.error)
                }
            }

            val screenState = with(dependencies.dssCryptoScreenUiBuilder) {
                val dssCryptoState = state.dssCryptoState
                val store = dependencies.store
                when (cryptoSessionState) {
                    // Init and Loading start from a fresh screen state that keeps only the current
                    // type. Titles and actions left by earlier states are therefore dropped, and
                    // the help items and dialog flag are added back in the let block below.
                    DocumentCryptoSessionState.Init, DocumentCryptoSessionState.Loading -> {
                        DssCryptoScreenState(
                            type = component.state.value.type
                        ).copy(
                            isLoading = true,
                            isProcessing = false
                        )
                    }

                    // Canceled picks its title by application type and shows only the secondary
                    // action.
                    DocumentCryptoSessionState.Canceled -> {
                        component.state.value.copy(
                            titleRes = if (component.state.value.type == DssApplicationType.MyDss) {
                                R.string.dss_crypto_my_dss_status_canceled_title
                            } else {
                                R.string.dss_crypto_kontur_signature_status_canceled_title
                            },
                            descriptionRes = R.string.dss_crypto_status_canceled_description,
                            actionPrimaryRes = null,
                            actionSecondaryRes = R.string.dss_crypto_status_canceled_action,
                            isLoading = false,
                            isProcessing = false
                        )
                    }

                    // Processing is the only branch that sets isProcessing to true. Both title and
                    // description depend on the type: MyDss gets the my_dss default strings, and
                    // any other type gets the other pair.
                    DocumentCryptoSessionState.Processing -> {
                        component.state.value.copy(
                            titleRes = if (component.state.value.type == DssApplicationType.MyDss) {
                                R.string.dss_crypto_my_dss_default_title
                            } else {
                                R.string.dss_crypto_kontur_signature_default_title
                            },
                            descriptionRes = if (component.state.value.type == DssApplicationType.MyDss) {
                                R.string.dss_crypto_my_dss_default_description
                            } else {
                                R.string.dss_crypto_kontur_signature_default_description
                            },
                            actionPrimaryRes = R.string.dss_crypto_default_action,
                            actionSecondaryRes = null,
                            isLoading = false,
                            isProcessing = true
                        )
                    }
                    is DocumentCryptoSessionState.Error,
                    DocumentCryptoSessionState.Failure,
                    is DocumentCryptoSessionState.Completed -> {
                        // Error, Failure and Completed change only the two flags. The title,
                        // description and actions from the previous screen state stay as they
                        // were. An Error has already gone to the handler above.
                        component.state.value.copy(
                            isProcessing = false,
                            isLoading = false,
                        )
                    }

                    // Timeout uses the same strings and the single secondary action for every
                    // application type.
                    DocumentCryptoSessionState.Timeout -> {
                        component.state.value.copy(
                            titleRes = R.string.dss_crypto_status_timeout_title,
                            descriptionRes = R.string.dss_crypto_status_timeout_description,
                            actionPrimaryRes = null,
                            actionSecondaryRes = R.string.dss_crypto_status_timeout_action,
                            isLoading = false,
                            isProcessing = false
                        )
                    }

                    is DocumentCryptoSessionState.UserHasUnconfirmedOperation -> {
                        // UserHasUnconfirmedOperation shows both a primary and a secondary action,
                        // and only its title depends on the type.
                        component.state.value.copy(
                            titleRes = if (component.state.value.type == DssApplicationType.MyDss) {
                                R.string.dss_crypto_my_dss_status_unconfirmed_operations_title
                            } else {
                                R.string.dss_crypto_kontur_signature_status_unconfirmed_operations_title
                            },
                            descriptionRes = R.string.dss_crypto_status_unconfirmed_operations_description,
                            actionPrimaryRes = R.string.dss_crypto_default_action,
                            actionSecondaryRes = R.string.dss_crypto_status_unconfirmed_operations_action_secondary,
                            isLoading = false,
                            isProcessing = false
                        )
                    }
                }.let {
                    // The help content is rebuilt on every emission, whatever the session state.
                    // Every link in it depends only on the application type.
                    val newKeyLink = if (component.state.value.type == DssApplicationType.MyDss) {
                        "https://info.signing-center.example/DSSInfo#howToSetup"
                    } else {
                        "https://info.signing-center.example/DssInfo/MobileSign#howToSetup"
                    }
                    // The forgot-password and no-operation texts use the same address for a given
                    // type. They report clicks to the store through different actions,
                    // NewKeyHelpAction and NoOperationHelpAction.
                    val newKeyUrlInfoList = listOf(
                        ResourceSpannableDecorator.UrlInfo(annotationTag = "dss_crypto_instruction_url", url = newKeyLink, onClickFunction = NewKeyHelpAction(store))
                    )
                    val noOperationUrlInfoList = listOf(
                        ResourceSpannableDecorator.UrlInfo(
                            annotationTag = "dss_crypto_instruction_url",
                            url = if (component.state.value.type == DssApplicationType.MyDss) {
                                "https://info.signing-center.example/DSSInfo#howToSetup"
                            } else {
                                "https://info.signing-center.example/DssInfo/MobileSign#howToSetup"
                            },
                            onClickFunction = NoOperationHelpAction(store)
                        )
                    )
                    // The no-application text carries two links. The store-page link has a no-op
                    // click action, while the install-instructions link reports clicks through
                    // NoAppHelpAction.
                    val noAppUpdateInfo =
                        ResourceSpannableDecorator.UrlInfo(
                            annotationTag = "dss_crypto_app_url",
                            url = if (component.state.value.type == DssApplicationType.MyDss) {
                                "https://play.google.com/store/apps/details?id=ru.cryptopro.mydss11"
                            } else {
                                "https://play.google.com/store/apps/details?id=ru.brirolor.signature"
                            },
                            onClickFunction = NoOpAction
                        )
                    val blogPostUrlInfo = ResourceSpannableDecorator.UrlInfo(
                        annotationTag = "dss_crypto_blog_post_url",
                        url = if (component.state.value.type == DssApplicationType.MyDss) {
                            "https://info.signing-center.example/DSSInfo#howToInstall"
                        } else {
                            "https://info.signing-center.example/DssInfo/MobileSign#howToInstall"
                        },
                        onClickFunction = NoAppHelpAction(store)
                    )
                    // Both links go into one list, so decorateUrls can resolve each of the two
                    // annotation tags in the same text.
                    val noAppUpdateUrlInfoList = listOf(
                        noAppUpdateInfo, blogPostUrlInfo
                    )

                    // Each help item takes isExpanded from the first reference of the same type in
                    // the document-flow state, or false when there is none. For example, a stored
                    // ForgotPassword entry with isExpanded true keeps that item open across
                    // session changes.
                    val forgotPassword = DssCryptoReferenceItemUi(
                        type = DssCryptoReferenceType.ForgotPassword,
                        titleRes = R.string.dss_crypto_help_item_forgot_password_title,
                        content = resourceSpannableDecorator.decorateUrls(
                            R.string.dss_crypto_help_item_forgot_password_content,
                            newKeyUrlInfoList
                        ),
                        isExpanded = dssCryptoState.references.firstOrNull {
                            it.type == DssCryptoReferenceType.ForgotPassword
                        }?.isExpanded ?: false
                    )
                    val noConfirmOperation = DssCryptoReferenceItemUi(
                        type = DssCryptoReferenceType.NotAcceptOperation,
                        titleRes = R.string.dss_crypto_help_item_no_operation_title,
                        content = resourceSpannableDecorator.decorateUrls(
                            R.string.dss_crypto_help_item_no_operation_content,
                            noOperationUrlInfoList
                        ),
                        isExpanded = dssCryptoState.references.firstOrNull {
                            it.type == DssCryptoReferenceType.NotAcceptOperation
                        }?.isExpanded ?: false
                    )

                    // This is the only help item whose title changes with the application type.
                    // Its content string is the same for both types, and only the links inside it
                    // differ.
                    val noAppUpdate = DssCryptoReferenceItemUi(
                        type = DssCryptoReferenceType.NotDssApplication,
                        titleRes =
                        if (component.state.value.type == DssApplicationType.MyDss) {
                            R.string.dss_crypto_my_dss_help_item_no_application_title
                        } else {
                            R.string.dss_crypto_kontur_signature_help_item_no_application_title
                        },
                        content = resourceSpannableDecorator.decorateUrls(
                            R.string.dss_crypto_help_item_no_application_content,
                            noAppUpdateUrlInfoList
                        ),
                        isExpanded = dssCryptoState.references.firstOrNull {
                            it.type == DssCryptoReferenceType.NotDssApplication
                        }?.isExpanded ?: false
                    )

                    // This runs after every branch. So the cancellation dialog flag and the three
                    // help items, always in this order, come from the document-flow state whatever
                    // the session state is.
                    it.copy(
                        showCancellationDialog = dssCryptoState.showCancellationDialog,
                        references = listOf(forgotPassword, noConfirmOperation, noAppUpdate)
                    )
                }
            }

            // The mapped value feeds the component's state flow. From there it is read back
            // through component.state.value as the base for the next emission.
            downstream.emit(screenState)
        }
    }

}
