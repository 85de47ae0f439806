/*
 * Works out the next state of the reply button shown under a document flow, from the loaded flow
 * and the button state last shown. Only a successfully loaded Demand flow can produce a button.
 * Other item states and flow types give Gone, and a reload keeps a shown button but makes it
 * inactive. For demands, the DemandButtonState decided upstream picks the button text, loading
 * flag and explanatory description, all read through the resource provider. One branch builds a
 * description with an attached action that dispatches an option change to the global store, so the
 * rendered text can lead back into app settings.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.common.ResourceSpannableDecorator
import ru.brirolor.extern.common.shared.repository.model.CheckDemandResultType
import ru.brirolor.extern.common.shared.store.global.GlobalAction
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregate
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder.demandBottomButton.DemandButtonState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowResponseButtonState

/**
 * The store and the spannable decorator are used only in the encrypted-flow branch, to attach a
 * settings action to the description; every other text comes straight from the resource provider.
 */
class DocumentFlowResponseButtonUiBuilder(
    private val resourceSpannableDecorator: ResourceSpannableDecorator,
    private val resourceProvider: ResourceProvider,
    private val store: GlobalCoreStore,
) {
    /**
     * Apart from reading resources the result depends only on the three arguments. Passing the
     * previously returned state back in as currentButtonState lets the Loading branch keep the old
     * text across a reload.
     */
    fun build(
        currentButtonState: DocumentFlowResponseButtonState,
        itemState: ItemState,
        isDecryptedContentsEnabled: Boolean
    ): DocumentFlowResponseButtonState {
        // Init and Error both hide the button, so a failed or not-yet-started load never leaves a
        // button from an earlier flow on screen.
        return when (itemState) {
            is ItemState.Init, is ItemState.Error -> DocumentFlowResponseButtonState.Gone
            is ItemState.Loading -> {
                // While reloading, the previous result decides. A Gone button stays gone. A
                // Visible one keeps its text and description but cannot be pressed until the next
                // Success replaces it.
                when (currentButtonState) {
                    is DocumentFlowResponseButtonState.Gone -> DocumentFlowResponseButtonState.Gone
                    is DocumentFlowResponseButtonState.Visible -> {
                        // copy keeps every other field of the previous Visible state, including
                        // its loading flag and visibility.
                        currentButtonState.copy(
                            isButtonActive = false,
                        )
                    }
                }
            }
            is ItemState.Success -> {
                // The aggregate is read again further down, for the requisites inserted into the
                // OrganizationNotFound description.
                val aggregate = itemState.value
                // Every flow type is listed, not covered by else, so the compiler rejects this
                // when if another subtype is added without a decision. Only Demand can show a
                // button.
                when (val documentFlowType = aggregate.documentFlowType) {
                    is DocumentFlowAggregateType.Letter -> DocumentFlowResponseButtonState.Gone
                    is DocumentFlowAggregateType.Plain -> DocumentFlowResponseButtonState.Gone
                    is DocumentFlowAggregateType.Sedo -> DocumentFlowResponseButtonState.Gone
                    is DocumentFlowAggregateType.Chain -> DocumentFlowResponseButtonState.Gone
                    is DocumentFlowAggregateType.Demand -> {
                        // Each demand button state maps to exactly one UI state; Hidden is the
                        // only one that gives Gone.
                        when (val responseButtonState = documentFlowType.responseButtonState) {
                            is DemandButtonState.Hidden -> DocumentFlowResponseButtonState.Gone
                            is DemandButtonState.Disabled -> {
                                val isResponseRequired = responseButtonState.isResponseRequired
                                val disabledReason = responseButtonState.disabledReason
                                // The row itself is always Visible here, but the button inside it
                                // shows only when a response is required and the reason is not a
                                // missing decryption certificate. For example, required with
                                // SignForbidden gives a shown, inactive button with the forbidden
                                // text. NoDecryptionDssCertificates hides it whatever the flag.
                                val isVisible =
                                    isResponseRequired && disabledReason != DemandButtonState.DisabledReason.NoDecryptionDssCertificates
                                // The label is always the send-reply string, even though in this
                                // branch the button can never be pressed.
                                val text = resourceProvider.getString(R.string.response_button_send_reply,)
                                // The description tells the user why the button is disabled, one
                                // string per reason.
                                val description = when (disabledReason) {
                                    DemandButtonState.DisabledReason.NoSignDssCertificates ->
                                        resourceProvider.getString(R.string.response_button_no_sign_dss_certificates)
                                    DemandButtonState.DisabledReason.NoSuitableSignCertificates ->
                                        resourceProvider.getString(R.string.response_button_no_suitable_sign_certificates)
                                    DemandButtonState.DisabledReason.SignUnavailable ->
                                        resourceProvider.getString(R.string.response_button_sign_unavailable)
                                    // The empty text pairs with the hidden button from isVisible,
                                    // so this reason shows neither a button nor an explanation.
                                    DemandButtonState.DisabledReason.NoDecryptionDssCertificates -> ""
                                    DemandButtonState.DisabledReason.SignForbidden ->
                                        resourceProvider.getString(R.string.response_button_sign_forbidden)
                                    // For an encrypted flow the text depends on two flags, giving
                                    // four possible strings. One flag is whether the
                                    // decrypted-contents setting is on; the other is whether a
                                    // response is required.
                                    DemandButtonState.DisabledReason.DocumentFlowEncrypted -> {
                                        // isEnabled is isResponseRequired read again. When it is
                                        // false, the no_response_required variants of the strings
                                        // are chosen.
                                        val isEnabled = responseButtonState.isResponseRequired
                                        // With the setting already on, a plain string is enough;
                                        // otherwise the text also offers a way to turn the setting
                                        // on.
                                        if (isDecryptedContentsEnabled) {
                                            if (isEnabled) {
                                                resourceProvider.getString(R.string.response_button_document_flow_encrypted)
                                            } else {
                                                resourceProvider.getString(R.string.response_button_document_flow_encrypted_no_response_required)
                                            }
                                        } else {
                                            // The map pairs a string key with a lambda that
                                            // dispatches SetEnableDecryptedContents to the global
                                            // store. build itself never calls the lambda; it is
                                            // only handed to the decorator.
                                            val action = mapOf(
                                                "response_button_document_flow_encrypted_without_enabled_setting_action" to {
                                                    store.proceed(GlobalAction.Options.SetEnableDecryptedContents())
                                                }
                                            )
                                            val descriptionRes = if (isEnabled) {
                                                R.string.response_button_document_flow_encrypted_without_enabled_setting
                                            } else {
                                                R.string.response_button_document_flow_encrypted_without_enabled_setting_no_response_required
                                            }
                                            // This is the only description built by the decorator
                                            // rather than read as a plain string, so only it
                                            // carries an action.
                                            resourceSpannableDecorator.decorateActions(descriptionRes, action)
                                        }
                                    }
                                }
                                // Every disabled reason ends in this same inactive Visible state;
                                // only button visibility and the description differ between them.
                                DocumentFlowResponseButtonState.Visible(
                                    buttonText = text,
                                    isButtonActive = false,
                                    isButtonVisible = isVisible,
                                    description = description
                                )
                            }
                            is DemandButtonState.CheckingError -> {
                                // isButtonActive is true only here, in
                                // RequireDecryption and in ResponseReady. The disabled and
                                // in-progress states use false.
                                DocumentFlowResponseButtonState.Visible(
                                    buttonText = resourceProvider.getString(R.string.response_button_check_documents),
                                    isButtonActive = true,
                                    description = resourceProvider.getString(R.string.response_button_check_documents_description)
                                )
                            }
                            is DemandButtonState.Checking -> {
                                // While the check runs, a spinner replaces interaction and no
                                // description is shown.
                                DocumentFlowResponseButtonState.Visible(
                                    isLoading = true,
                                    buttonText = resourceProvider.getString(R.string.response_button_checking),
                                    isButtonActive = false,
                                    description = ""
                                )
                            }
                            is DemandButtonState.RequireDecryption -> {
                                // The decrypt button is pressable, but its explanation appears
                                // only when a response is required; otherwise the description
                                // stays empty.
                                DocumentFlowResponseButtonState.Visible(
                                    buttonText = resourceProvider.getString(R.string.response_button_decrypt),
                                    isButtonActive = true,
                                    description = if (responseButtonState.isResponseRequired) {
                                        resourceProvider.getString(R.string.response_button_decrypt_description)
                                    } else ""
                                )
                            }
                            is DemandButtonState.Decrypting -> {
                                // Decrypting reuses the RequireDecryption text choice so the
                                // description stays the same while the action runs. Only the label
                                // and the loading flag change, and the button becomes inactive.
                                DocumentFlowResponseButtonState.Visible(
                                    isLoading = true,
                                    buttonText = resourceProvider.getString(R.string.response_button_decrypting),
                                    isButtonActive = false,
                                    description = if (responseButtonState.isResponseRequired) {
                                        resourceProvider.getString(R.string.response_button_decrypt_description)
                                    } else ""
                                )
                            }
                            is DemandButtonState.SendingResponse -> {
                                // Any check result other than Acceptance means a refusal is being
                                // sent. For example, WrongSign gives the sending-refusal label and
                                // Acceptance gives sending-reply.
                                val text = when (responseButtonState.checkDemandResultType) {
                                    CheckDemandResultType.WrongSign,
                                    CheckDemandResultType.WrongDocumentScheme,
                                    CheckDemandResultType.ElementNotFound,
                                    CheckDemandResultType.OrganizationNotFound,
                                    CheckDemandResultType.UnknownError -> resourceProvider.getString(R.string.response_button_sending_refusal)
                                    CheckDemandResultType.Acceptance -> resourceProvider.getString(R.string.response_button_sending_reply)
                                }
                                DocumentFlowResponseButtonState.Visible(
                                    isLoading = true,
                                    buttonText = text,
                                    isButtonActive = false,
                                    description = ""
                                )
                            }
                            is DemandButtonState.ResponseReady -> {
                                // The description explains the check result behind a refusal.
                                // Acceptance needs no explanation and gets an empty string.
                                val description = when (responseButtonState.checkDemandResult.type) {
                                    CheckDemandResultType.Acceptance -> ""
                                    CheckDemandResultType.WrongSign -> resourceProvider.getString(R.string.response_button_wrong_sign)
                                    CheckDemandResultType.WrongDocumentScheme ->
                                        resourceProvider.getString(R.string.response_button_wrong_document_scheme)
                                    CheckDemandResultType.ElementNotFound ->
                                        resourceProvider.getString(R.string.response_button_element_not_found)
                                    // Only this result formats its string with an argument, the
                                    // aggregate's requisites taken from the loaded flow.
                                    CheckDemandResultType.OrganizationNotFound ->
                                        resourceProvider.getString(
                                            R.string.response_button_organization_not_found,
                                            aggregate.requisites
                                        )
                                    CheckDemandResultType.UnknownError ->
                                        resourceProvider.getString(R.string.response_button_unknown_error)
                                }
                                // The label follows the same split as the sending state:
                                // Acceptance offers to send a reply, and every other result type
                                // offers to send a refusal.
                                val buttonText = if (responseButtonState.checkDemandResult.type == CheckDemandResultType.Acceptance) {
                                    resourceProvider.getString(R.string.response_button_send_reply)
                                } else {
                                    resourceProvider.getString(R.string.response_button_send_refusal)
                                }
                                // A ready response is always pressable, so the user can send
                                // either the reply or the refusal.
                                DocumentFlowResponseButtonState.Visible(
                                    buttonText = buttonText,
                                    isButtonActive = true,
                                    description = description
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
