/*
 * Turns the shared store's state for the selected document flow into screen rows and a state for
 * the demand response button, and turns document-flow effects into navigation, dialogs and
 * snackbars. On creation it starts the async effect handler, subscribes to store state and to UI
 * effects on the UI thread, and only then dispatches the initial load action. Every state emission
 * rebuilds the whole row list: a header, then rows that depend on the flow type (chain, demand,
 * letter or plain). User actions are forwarded to the store as actions or recorded as analytics
 * events.
 */
package ru.brirolor.extern.presentation.documentflow

import androidx.lifecycle.MutableLiveData

import io.reactivex.rxkotlin.ofType

import timber.log.Timber

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.entity.DocumentFlowAggregateType
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.presentation.common.DataErrorHandler
import ru.brirolor.extern.presentation.documentflow.factory.DocumentFlowChainUiFactory
import ru.brirolor.extern.presentation.documentflow.factory.DocumentFlowDemandUiFactory
import ru.brirolor.extern.presentation.documentflow.factory.DocumentFlowLettersUiFactory
import ru.brirolor.extern.presentation.documentflow.factory.DocumentFlowPlainUiFactory
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowChainItemVM
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowChainItemVMType
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowDemandResponseButtonVM
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowHeaderVM
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowLoadingErrorVM
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowPaddingVM
import ru.brirolor.extern.presentation.documentflow.items.DocumentFlowStatusVM
import ru.brirolor.extern.presentation.dss.DssInfoContext
import ru.brirolor.extern.repository.model.CheckDemandResultType
import ru.brirolor.extern.repository.model.DemandButtonState
import ru.brirolor.extern.store.GlobalState
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.documentflow.DocumentFlowAction
import ru.brirolor.extern.store.documentflow.DocumentFlowAsyncHandler
import ru.brirolor.extern.store.documentflow.DocumentFlowEffect
import ru.brirolor.extern.store.documentflow.ItemState
import ru.brirolor.extern.view.delegate.ViewModel
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.messenger.Messenger
import com.github.terrakok.cicerone.Router

/**
 * Every collaborator comes in through the constructor. The demand button text is read through the
 * resource provider on responseButtonVMFactory, while the default header title uses the view
 * model's own resourceProvider.
 */
class DocumentFlowViewModel(
    private val analytics: Analytics,
    private val store: Store,
    private val router: Router,
    private val documentFlowAsyncHandler: DocumentFlowAsyncHandler,
    private val documentFlowDemandUiFactory: DocumentFlowDemandUiFactory,
    private val documentFlowLettersUiFactory: DocumentFlowLettersUiFactory,
    private val documentFlowPlainUiFactory: DocumentFlowPlainUiFactory,
    private val documentFlowChainUiFactory: DocumentFlowChainUiFactory,
    private val responseButtonVMFactory: ResponseButtonVMFactory,
    private val dataErrorHandler: DataErrorHandler,
    private val messenger: Messenger,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {
    /**
     * Holds the demand response button state. It is Gone while loading, on error and for every
     * flow type except Demand, and is left unchanged in the Init state.
     */
    val documentFlowDemandResponseButtonVM = MutableLiveData<DocumentFlowDemandResponseButtonVM>()
    /**
     * Rows for the list, rebuilt from scratch on each state emission. It is empty for Init and
     * Loading, and holds the single error row for Error.
     */
    val data = MutableLiveData<List<ViewModel>>()
    /**
     * Set to true when the store emits ShowDocumentSelectEncryptedDialog.
     */
    val documentSelectEncryptedDialog = DialogLiveEvent()
    /**
     * Set to true when the store emits
     * ShowDocumentSelectEncryptedDialogDecryptedContentDisabledDialog.
     */
    val documentSelectEncryptedDialogDecryptedContentDisabled = DialogLiveEvent()
    /**
     * True only for a Loading item state that is not a refresh. Together with isRefreshing, at
     * most one of the two is true at a time.
     */
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()

    init {
        // The async handler's subscription is started first, so it is already in place before the
        // initial load action is sent on the last line of init.
        disposeLater(documentFlowAsyncHandler.observeStoreEffects())

        // State is delivered on the UI thread because handleState writes LiveData values directly.
        // An error is logged through Timber, and in RxJava an error also ends this subscription.
        disposeLater(
            store.observeState()
                .observeOnUi()
                .subscribe(::handleState, Timber::e)
        )

        // Only DocumentFlowEffect instances pass the ofType filter, so UI effects from other
        // features are ignored here.
        disposeLater(
            store.observeUiEffect()
                .observeOnUi()
                .ofType<DocumentFlowEffect>()
                .subscribe(::handleEffect, Timber::e)
        )

        // The action is dispatched only after both subscriptions exist, so the state and effects
        // it produces reach handleState and handleEffect.
        store.proceed(DocumentFlowAction.StartLoadDocumentFlow(false))
    }

    fun selectDocumentFlowDocument(itemId: String) {
        // Only dispatches the selection to the store. Any navigation or dialog that follows has to
        // arrive through the effect stream.
        store.proceed(DocumentFlowAction.SelectDocument(itemId))
    }

    fun skipToggleDocumentsDecryptedContentsEnabled() {
        // Records that the user declined to turn on decrypted contents, with the value false. No
        // store action is sent, so the screen state does not change.
        analytics.trackEventInternal(AnalyticsEvent.DocumentFlowNeedEnableDecryptedContentsOption, mapOf("value" to false))
    }

    /**
     * The when is exhaustive over the effects handled here. Navigation goes through the Cicerone
     * router, and one-shot dialogs are triggered by setting their events to true.
     */
    private fun handleEffect(effect: DocumentFlowEffect) {
        when (effect) {
            DocumentFlowEffect.NavigateToDssInfo -> router.navigateTo(Screens.DssInfo(DssInfoContext.Document))
            DocumentFlowEffect.ShowDocumentSelectEncryptedDialog -> documentSelectEncryptedDialog.value = true
            DocumentFlowEffect.NavigateToDssCrypto -> router.navigateTo(Screens.DssCrypto())
            DocumentFlowEffect.NavigateToDocumentDecryption -> router.navigateTo(Screens.DocumentDecryption())
            DocumentFlowEffect.NavigateToDocument -> router.navigateTo(Screens.Document())
            DocumentFlowEffect.ShowDocumentSelectEncryptedDialogDecryptedContentDisabledDialog -> documentSelectEncryptedDialogDecryptedContentDisabled.value = true
            // Canceled, failed and timed-out batch decryption each show a fixed snackbar. The
            // error case instead lets dataErrorHandler choose the message resource.
            DocumentFlowEffect.BatchDecryptCanceled -> messenger.showSnackbar(R.string.document_decryption_stage_canceled)
            is DocumentFlowEffect.BatchDecryptError -> dataErrorHandler.handle(
                throwable = effect.error,
                onError = { messenger.showSnackbar(resId = it) }
            )
            DocumentFlowEffect.BatchDecryptFailure -> messenger.showSnackbar(R.string.document_decryption_stage_failure)
            DocumentFlowEffect.BatchDecryptTimeout -> messenger.showSnackbar(R.string.document_decryption_stage_timeout)
            is DocumentFlowEffect.NavigateToCertificateChoice -> router.navigateTo(Screens.CertificateChoiceFragment())
        }
    }

    /**
     * Nothing is updated when there is no selected flow or its item state is null, so all LiveData
     * keep their previous values.
     */
    private fun handleState(state: GlobalState) {
        state.documentFlowListState.selectedDocumentFlowState?.itemState?.let { itemState ->
            isLoading.value = itemState is ItemState.Loading && !itemState.isRefreshing
            isRefreshing.value = itemState is ItemState.Loading && itemState.isRefreshing
            // The list is built by the when below and then copied with toList, so the mutable list
            // used for a Success state is not the one exposed.
            data.value = when (itemState) {
                // Init clears the rows but does not touch the response button.
                ItemState.Init -> emptyList()
                is ItemState.Loading -> {
                    documentFlowDemandResponseButtonVM.value = DocumentFlowDemandResponseButtonVM.Gone
                    emptyList()
                }
                ItemState.Error -> {
                    documentFlowDemandResponseButtonVM.value = DocumentFlowDemandResponseButtonVM.Gone
                    listOf(DocumentFlowLoadingErrorVM)
                }
                is ItemState.Success -> {
                    val columnItems = itemState.value
                    val isDecryptedContentsEnabled = state.isDecryptedContentsEnabled
                    // Only a Demand flow can show the button. Its state is picked from
                    // responseButtonState, and each branch returns either Gone or a Visible with
                    // the text, title, progress and visibility values for that state.
                    documentFlowDemandResponseButtonVM.value = when (columnItems.documentFlowType) {
                        is DocumentFlowAggregateType.Chain -> DocumentFlowDemandResponseButtonVM.Gone
                        is DocumentFlowAggregateType.Letter -> DocumentFlowDemandResponseButtonVM.Gone
                        is DocumentFlowAggregateType.Plain -> DocumentFlowDemandResponseButtonVM.Gone
                        is DocumentFlowAggregateType.Demand -> when (val responseButtonState = columnItems.documentFlowType.responseButtonState) {
                            DemandButtonState.Hidden -> DocumentFlowDemandResponseButtonVM.Gone
                            is DemandButtonState.Disabled -> {
                                // Example: isResponseRequired = true with SignForbidden gives
                                // isWarning = true. The same flag with NoDecryptionDssCertificates
                                // gives false. When no response is required, isWarning is always
                                // false.
                                val isWarning = responseButtonState.isResponseRequired &&
                                        responseButtonState.disabledReason != DemandButtonState.DisabledReason.NoDecryptionDssCertificates
                                // In the Disabled state the label is always the send-reply text,
                                // but it goes with isResponseButtonVisible = false. Only the
                                // description below depends on the disabled reason.
                                val text = responseButtonVMFactory.resourceProvider.getString(R.string.response_button_send_reply)
                                val description = when (responseButtonState.disabledReason) {
                                    DemandButtonState.DisabledReason.NoSignDssCertificates -> {
                                        // decorateActions receives the string resource and a map
                                        // from an action key to the factory's annotation map. Its
                                        // result becomes the description shown as the title.
                                        responseButtonVMFactory.resourceSpannableDecorator.decorateActions(
                                            resId = R.string.response_button_no_sign_dss_certificates,
                                            actions = mapOf(
                                                "response_button_no_sign_dss_certificates_action" to responseButtonVMFactory.noSuitableSignCertificatesAnnotationMap()
                                            )
                                        )
                                    }
                                    // These reasons use plain strings with no actions attached.
                                    DemandButtonState.DisabledReason.NoSuitableSignCertificates ->
                                        responseButtonVMFactory.resourceProvider.getString(R.string.response_button_no_suitable_sign_certificates)
                                    DemandButtonState.DisabledReason.SignUnavailable ->
                                        responseButtonVMFactory.resourceProvider.getString(R.string.response_button_sign_unavailable)
                                    DemandButtonState.DisabledReason.SignForbidden ->
                                        responseButtonVMFactory.resourceProvider.getString(R.string.response_button_sign_forbidden)
                                    // There are four outcomes. With decrypted contents enabled, a
                                    // plain encrypted-flow string is used, either the
                                    // response-required or the no-response-required variant. With
                                    // the setting disabled, the matching "without enabled setting"
                                    // resource is decorated with the actionLookup action.
                                    DemandButtonState.DisabledReason.EncryptedDocuments -> {
                                        val isResponseRequired = responseButtonState.isResponseRequired
                                        when {
                                            isDecryptedContentsEnabled -> {
                                                if (isResponseRequired) {
                                                    responseButtonVMFactory.resourceProvider.getString(R.string.response_button_document_flow_encrypted)
                                                } else {
                                                    responseButtonVMFactory.resourceProvider.getString(R.string.response_button_document_flow_encrypted_no_response_required)
                                                }
                                            }
                                            else -> responseButtonVMFactory.resourceSpannableDecorator.decorateActions(
                                                resId = if (isResponseRequired) {
                                                    R.string.response_button_document_flow_encrypted_without_enabled_setting
                                                } else {
                                                    R.string.response_button_document_flow_encrypted_without_enabled_setting_no_response_required
                                                },
                                                actions = mapOf(
                                                    "response_button_document_flow_encrypted_without_enabled_setting_action"
                                                            to responseButtonVMFactory.actionLookup()
                                                )
                                            )
                                        }
                                    }
                                    // The key string passed here differs from the one used for
                                    // NoSignDssCertificates, and so does the annotation map, which
                                    // comes from noDecryptionDssCertificatesAnnotationMap.
                                    DemandButtonState.DisabledReason.NoDecryptionDssCertificates -> {
                                        responseButtonVMFactory.resourceSpannableDecorator.decorateActions(
                                            resId = R.string.response_button_no_suitable_dss_certificates,
                                            actions = mapOf(
                                                "response_button_no_suitable_dss_certificates_action"
                                                        to responseButtonVMFactory.noDecryptionDssCertificatesAnnotationMap()
                                            )
                                        )
                                    }
                                }
                                // isInProgress is not passed, so the default of
                                // DocumentFlowDemandResponseButtonVM.Visible applies.
                                DocumentFlowDemandResponseButtonVM.Visible(
                                    resId = text,
                                    isResponseButtonVisible = false,
                                    isWarning = isWarning,
                                    title = description
                                )
                            }
                            is DemandButtonState.RequireDecryption -> {
                                // The button is visible with the decrypt text. The description
                                // appears only when a response is required and is otherwise an
                                // empty string.
                                val text = responseButtonVMFactory.resourceProvider.getString(R.string.response_button_decrypt)
                                val description = if (responseButtonState.isResponseRequired) {
                                    responseButtonVMFactory.resourceProvider.getString(R.string.response_button_decrypt_description)
                                } else {
                                    ""
                                }
                                DocumentFlowDemandResponseButtonVM.Visible(
                                    resId = text,
                                    isResponseButtonVisible = true,
                                    title = description,
                                )
                            }
                            is DemandButtonState.Decrypting -> {
                                // Same text rules as RequireDecryption, but the button is hidden
                                // and marked in progress while decryption runs.
                                val text = responseButtonVMFactory.resourceProvider.getString(R.string.response_button_decrypting)
                                val description = if (responseButtonState.isResponseRequired) {
                                    responseButtonVMFactory.resourceProvider.getString(R.string.response_button_decrypt_description)
                                } else {
                                    ""
                                }
                                DocumentFlowDemandResponseButtonVM.Visible(
                                    isInProgress = true,
                                    resId = text,
                                    isResponseButtonVisible = false,
                                    title = description,
                                )
                            }
                            // While documents are being checked, the button is hidden, an
                            // in-progress state is shown and the title is empty.
                            DemandButtonState.Checking ->
                                DocumentFlowDemandResponseButtonVM.Visible(
                                    isInProgress = true,
                                    resId = responseButtonVMFactory.resourceProvider.getString(R.string.response_button_checking),
                                    isResponseButtonVisible = false,
                                    title = "",
                                )
                            // After a check error the button is visible with the check-documents
                            // text and its description.
                            DemandButtonState.CheckingError ->
                                DocumentFlowDemandResponseButtonVM.Visible(
                                    resId = responseButtonVMFactory.resourceProvider.getString(R.string.response_button_check_documents),
                                    isResponseButtonVisible = true,
                                    title = responseButtonVMFactory.resourceProvider.getString(R.string.response_button_check_documents_description),
                                )
                            is DemandButtonState.SendingResponse -> {
                                // Every result except Acceptance shows the sending-refusal text.
                                // Example: WrongRecipientOrganization gives
                                // response_button_sending_refusal, and Acceptance gives
                                // response_button_sending_reply.
                                val text = when (responseButtonState.checkDemandResultType) {
                                    CheckDemandResultType.InvalidSign,
                                    CheckDemandResultType.ElementNotFound,
                                    CheckDemandResultType.InvalidTransportStatus,
                                    CheckDemandResultType.WrongRecipientOrganization,
                                    CheckDemandResultType.UnknownError -> responseButtonVMFactory.resourceProvider.getString(R.string.response_button_sending_refusal)
                                    CheckDemandResultType.Acceptance -> responseButtonVMFactory.resourceProvider.getString(R.string.response_button_sending_reply)
                                }
                                DocumentFlowDemandResponseButtonVM.Visible(
                                    isInProgress = true,
                                    resId = text,
                                    isResponseButtonVisible = false,
                                    title = ""
                                )
                            }
                            is DemandButtonState.ResponseReady -> {
                                // The flow's requisites are the format argument of the
                                // wrong-recipient-organization message.
                                val recipientOrganization = columnItems.requisites
                                // The title explains a failed check. Acceptance has nothing to
                                // explain, so its title is empty.
                                val title = when (responseButtonState.checkDemandResult.type) {
                                    CheckDemandResultType.Acceptance -> ""
                                    CheckDemandResultType.InvalidSign -> responseButtonVMFactory.resourceProvider.getString(R.string.response_button_wrong_sign)
                                    CheckDemandResultType.ElementNotFound -> responseButtonVMFactory.resourceProvider.getString(R.string.response_button_element_not_found)
                                    CheckDemandResultType.InvalidTransportStatus -> responseButtonVMFactory.resourceProvider.getString(R.string.response_button_wrong_document_scheme)
                                    CheckDemandResultType.WrongRecipientOrganization -> responseButtonVMFactory.resourceProvider.getString(R.string.response_button_organization_not_found, recipientOrganization)
                                    CheckDemandResultType.UnknownError -> responseButtonVMFactory.resourceProvider.getString(R.string.response_button_unknown_error)
                                }
                                // The button label depends only on whether the result is
                                // Acceptance: send reply for it, send refusal for any other
                                // result.
                                val description = if (responseButtonState.checkDemandResult.type == CheckDemandResultType.Acceptance) {
                                    responseButtonVMFactory.resourceProvider.getString(R.string.response_button_send_reply)
                                } else {
                                    responseButtonVMFactory.resourceProvider.getString(R.string.response_button_send_refusal)
                                }
                                DocumentFlowDemandResponseButtonVM.Visible(
                                    isResponseButtonVisible = true,
                                    resId = description,
                                    title = title
                                )
                            }
                        }
                    }
                    // Example: organization "A" with empty requisites gives "A". With requisites
                    // "B" it gives "A,\nB", so the requisites go on a second line.
                    val requisites = if (columnItems.requisites.isEmpty()) {
                        columnItems.organizationName
                    } else {
                        "${columnItems.organizationName},\n${columnItems.requisites}"
                    }

                    // An empty flow title falls back to the default title resource.
                    val title = columnItems.title.takeIf { it.isNotEmpty() }
                        ?: resourceProvider.getString(R.string.document_flow_item_title_default)
                    // The header row is always first, whatever the flow type.
                    val items = mutableListOf<ViewModel>()
                    items += DocumentFlowHeaderVM(
                        title = title,
                        date = columnItems.description,
                        state = columnItems.transport,
                        requisites = requisites,
                    )
                    when (columnItems.documentFlowType) {
                        is DocumentFlowAggregateType.Chain -> {
                            val documentFlowType = columnItems.documentFlowType
                            val documents = documentFlowType.documents
                            // Index of the last document that is not an attachment, -1 if there is none
                            val lastMainIndex = documents.indexOfLast { !(it.documentType?.isAttachment() ?: false) }
                            // In a chain, one padding row comes after the header, then one chain
                            // row per document in the original order.
                            items += DocumentFlowPaddingVM
                            items += documents.mapIndexed { index, document ->
                                val isAttachment = document.documentType?.isAttachment() ?: false
                                // The branch order matters, because Lonely is tested before Begin.
                                // Example with [main, attachment, main, attachment]: lastMainIndex
                                // = 2, so rows are Begin, AttachmentMiddle, End, AttachmentEnd.
                                // With lastMainIndex = 0 every row, attachments included, is
                                // Lonely. With -1, index 0 is Begin and the rest fall through to
                                // AttachmentEnd or Middle.
                                val type = when {
                                    lastMainIndex == 0 -> DocumentFlowChainItemVMType.Lonely
                                    index == 0 -> DocumentFlowChainItemVMType.Begin
                                    index == lastMainIndex -> DocumentFlowChainItemVMType.End
                                    isAttachment -> {
                                        if (index < lastMainIndex) {
                                            DocumentFlowChainItemVMType.AttachmentMiddle
                                        } else {
                                            DocumentFlowChainItemVMType.AttachmentEnd
                                        }
                                    }
                                    else -> DocumentFlowChainItemVMType.Middle
                                }
                                DocumentFlowChainItemVM(
                                    id = document.id,
                                    title = document.title ?: "",
                                    documentDescription = document.fileNameAndType.regularName,
                                    messageDate = document.sendDate,
                                    type = type,
                                    chainType = documentFlowType.chainType,
                                    isClickable = document.isClickable,
                                )
                            }
                        }
                        is DocumentFlowAggregateType.Demand -> {
                            // For a demand, document rows come from the demand factory. The
                            // response button was already set above.
                            items += documentFlowDemandUiFactory.createDemandsDocumentItemViewModels(columnItems.documentFlowType)
                        }
                        is DocumentFlowAggregateType.Letter -> {
                            val documentFlowType = columnItems.documentFlowType

                            // A letter with no text that is not encrypted is reported to
                            // analytics. This runs on every state emission that carries such a
                            // letter, so the event can repeat.
                            if (documentFlowType.description.isEmpty() && !documentFlowType.isEncrypted) {
                                analytics.trackEventInternal(AnalyticsEvent.DocumentFlowInvalidLetterMessage, emptyMap())
                            }

                            items += documentFlowLettersUiFactory.createLetterDocumentItemViewModels(documentFlowType)
                        }
                        is DocumentFlowAggregateType.Plain -> {
                            val documentFlowType = columnItems.documentFlowType
                            // A plain flow adds a single status row, built from its status type,
                            // icon, caption and description passed positionally.
                            items += DocumentFlowStatusVM(
                                documentFlowType.statusInfo.type,
                                documentFlowType.statusInfo.icon,
                                documentFlowType.caption,
                                documentFlowType.description,
                            )
                        }
                    }
                    // The filled list is the branch result, and the toList call above copies it
                    // before it is assigned to data.
                    items
                }
            }.toList()
        }
    }
}
