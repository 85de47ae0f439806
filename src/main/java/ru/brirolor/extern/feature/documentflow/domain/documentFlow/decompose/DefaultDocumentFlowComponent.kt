/*
 * Connects the document flow screen to its store. Each user callback becomes a DocumentFlowAction
 * sent to dependencies.store. Store states are folded into a DocumentFlowScreenState exposed as a
 * StateFlow. Store UI effects either show a messenger message or open the single slot dialog. On
 * creation the component wires back handling and starts both effect collectors, and only then
 * sends the Initial action.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose

import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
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
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.onEach

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.customBackHandler
import ru.brirolor.extern.common.messenger.presentation.IconColor
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.common.shared.store.global.GlobalAction
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerItems
import ru.brirolor.extern.common.shared.view.documentPicker.DocumentFlowPickerStateUi
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowAction
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.DocumentFlowUiEffect
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.DocumentFlowScreenState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowResponseButtonState
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DocumentFlowComponent.SlotConfig

/**
 * Реализация компонента экрана документооборота.
 */
internal class DefaultDocumentFlowComponent(
    context: DefaultComponentContext,
    private val dependencies: DocumentFlowDependencies,
) : DocumentFlowComponent, ComponentContext by context {

    /**
     * Every flow collection in this class, including the screen state flow, runs in this scope.
     */
    private val coroutineScope = context.cancelableCoroutineScope().coroutineScope

    /**
     * Drives childSlot: activate shows the encrypted-document dialog, and dismiss removes it.
     */
    private val slotNavigation = SlotNavigation<SlotConfig>()

    /**
     * With a null serializer the slot is not saved for state restoration. With handleBackButton
     * false the slot does not consume back presses, so back always reaches onBackClick, even while
     * the dialog is open.
     */
    override val childSlot: Value<ChildSlot<*, DocumentFlowComponent.SlotChild>> = childSlot(
        source = slotNavigation,
        serializer = null,
        handleBackButton = false,
        childFactory = { config, _ ->
            when (config) {
                // The child is a stateless data object. The when is exhaustive over the sealed
                // SlotConfig, so each new config needs a branch here.
                SlotConfig.DocumentSelectEncryptedDialog -> DocumentFlowComponent.SlotChild.DocumentSelectEncryptedDialog
            }
        },
    )

    /**
     * Serves as both the runningFold seed and the asStateFlow initial value. The list is empty,
     * the button is Gone and the picker is hidden with no items.
     */
    private val initialScreenState = DocumentFlowScreenState(
        listUi = emptyList(),
        itemState = ItemState.Init,
        buttonState = DocumentFlowResponseButtonState.Gone,
        documentPickerState = DocumentFlowPickerStateUi(emptyList<DocumentFlowPickerItems>(), ""),
        isVisibleDocumentPickerState = false,
    )

    /**
     * runningFold emits the seed first and then one screen state per store state. For the first
     * store state, previous.buttonState is Gone from the seed, and the next store state receives
     * whatever button that call built.
     */
    override val state: StateFlow<DocumentFlowScreenState> = dependencies.store
        .observeState()
        // The response button is built from the previous one, so a reload keeps it in place.
        .runningFold(initialScreenState) { previous, storeState ->
            DocumentFlowScreenState(
                listUi = dependencies.screenBuilder.build(storeState),
                itemState = storeState.itemState,
                buttonState = dependencies.responseButtonUiBuilder.build(
                    previous.buttonState,
                    storeState.itemState,
                    storeState.isDecryptedContentsEnabled
                ),
                documentPickerState = dependencies.documentPickerBuilder.build(storeState),
                isVisibleDocumentPickerState = storeState.isVisibleDocumentPicker,
            )
        }
        .asStateFlow(
            scope = coroutineScope,
            initialValue = initialScreenState,
        )

    init {
        // Back is routed through the store as NavigateBack rather than popping navigation here.
        context.backHandler.customBackHandler { onBackClick() }

        // Only the collection is launched and the emitted values are not used, so all of the
        // handler's work must happen inside the flow itself.
        dependencies.documentFlowAsyncHandler
            .observeStoreEffects()
            .launchIn(coroutineScope)

        // Effects of other types are dropped. The when below must cover every DocumentFlowUiEffect
        // subtype.
        dependencies.store
            .observeUiEffect()
            .filterIsInstance<DocumentFlowUiEffect>()
            .onEach { uiEffect ->
                when (uiEffect) {
                    DocumentFlowUiEffect.ShowDocumentSelectEncryptedDialog -> handleShowDocumentError(R.string.document_flow_details_download_encrypted)
                    // Opens the confirmation dialog. Its answer returns through
                    // skipToggleDocumentsDecryptedContentsEnabled or
                    // toggleDocumentsDecryptedContentsEnabled.
                    DocumentFlowUiEffect.ShowDocumentSelectEncryptedDialogDecryptedContentDisabledDialog -> slotNavigation.activate(
                        SlotConfig.DocumentSelectEncryptedDialog,
                    )
                    is DocumentFlowUiEffect.BatchDecryptError,
                    DocumentFlowUiEffect.BatchDecryptFailure,
                    ->
                        dependencies.messenger.showError(
                            message = dependencies.resourceProvider.getString(R.string.document_decryption_stage_failure),
                            icon = R.drawable.ic_circle_close,
                        )
                    // Uses the same lock-icon message path as the encrypted-document case, with a
                    // different text.
                    DocumentFlowUiEffect.ShowSedoDocumentDecryptedMessage -> handleShowDocumentError(R.string.sedo_document_decrypted)
                }
            }
            .launchIn(coroutineScope)

        // The Initial action is placed after both collectors are launched and carries the
        // navigation arguments: the flow id and the notification-context flag.
        dependencies.let {
            it.store.proceed(
                DocumentFlowAction.Initial(
                    documentFlowId = it.args.documentFlowId,
                    isNotificationContext = it.args.isNotificationContext,
                )
            )
        }
    }

    /** [DocumentFlowComponent.onBackClick]. */
    override fun onBackClick() {
        dependencies.store.proceed(DocumentFlowAction.NavigateBack)
    }

    /** [DocumentFlowComponent.onBottomButtonClick]. */
    override fun onBottomButtonClick() {
        dependencies.store.proceed(DocumentFlowAction.HandleBottomButtonClick)
    }

    /** [DocumentFlowComponent.onDocumentClick]. */
    override fun onDocumentClick(id: String) {
        dependencies.store.proceed(DocumentFlowAction.SelectDocument(id))
    }

    /** [DocumentFlowComponent.onDocumentPickerDismiss]. */
    override fun onDocumentPickerDismiss() {
        dependencies.store.proceed(DocumentFlowAction.OnDismissDocumentPicker)
    }

    /** [DocumentFlowComponent.onRefresh]. */
    override fun onRefresh() {
        // Pull-to-refresh passes isRefreshing = true, while retryLoadDocument passes false for the
        // same load action.
        dependencies.store.proceed(DocumentFlowAction.StartLoadDocumentFlow(isRefreshing = true))
    }

    /** [DocumentFlowComponent.retryLoadDocument]. */
    override fun retryLoadDocument() {
        dependencies.store.proceed(DocumentFlowAction.StartLoadDocumentFlow(false))
    }

    /** [DocumentFlowComponent.skipToggleDocumentsDecryptedContentsEnabled]. */
    override fun skipToggleDocumentsDecryptedContentsEnabled() {
        // The dialog is dismissed before the action is sent, so it closes no matter how the store
        // reacts.
        slotNavigation.dismiss()
        dependencies.store.proceed(DocumentFlowAction.SkipToggleDocumentsDecryptedContentsEnabled)
    }

    /** [DocumentFlowComponent.toggleDocumentsDecryptedContentsEnabled]. */
    override fun toggleDocumentsDecryptedContentsEnabled() {
        // Unlike the skip path, the confirmation goes to globalStore, which changes the app-wide
        // option rather than this screen's store state.
        slotNavigation.dismiss()
        dependencies.globalStore.proceed(GlobalAction.Options.SetEnableDecryptedContents())
    }

    /**
     * Показать уведомление об документе.
     *
     * @param textId идентификатор текст для мессенджера.
     */
    private fun handleShowDocumentError(textId: Int) {
        // Uses showMessage with a white lock icon, whereas decryption failures go through
        // showError with a close icon.
        dependencies.messenger.showMessage(
            model = MessageState.TextWithIcon(
                message = MessageState.TextContent.Resource(textId),
                drawableRes = R.drawable.ic_lock,
                color = IconColor.White,
            ).toMessageModel(),
        )
    }
}
