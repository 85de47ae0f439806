/*
 * Turns the document flow store's selected document into the document file screen state, and
 * passes user actions back to the store. In init, the state flow maps each store state to its
 * selected document and skips updates whose file state did not change. For each remaining update
 * it builds a title plus a loading, error, image or document screen state, and holds the result as
 * a StateFlow in a scope taken from the component context. Init then installs a back handler,
 * starts collecting the async handler's store effects in that same scope, and dispatches
 * LoadDocument, so loading begins as soon as the component is built. Each navigate or share method
 * sends one action to the store.
 */
package ru.brirolor.extern.feature.documentflow.domain.document.decompose

import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import java.io.IOException

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.customBackHandler
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.documentflow.domain.DocumentAction
import ru.brirolor.extern.feature.documentflow.presentation.document.DocumentFileScreenState
import ru.brirolor.network.extensions.isConnectionError

class DefaultDocumentFileComponent(
    componentContext: DefaultComponentContext,
    private val dependencies: DocumentFileDependencies
) : DocumentFileComponent, ComponentContext by componentContext {

    /**
     * Starts as a loading screen with an empty title until the mapped flow emits.
     */
    override val state: StateFlow<DocumentFileScreenState>

    /**
     * Only PNG and JPEG are shown inline as images; every other MIME type gets the document screen
     * with an open-in-app title.
     */
    private val supportedImagesTypes = setOf(
        DocumentFileMimeType.Png,
        DocumentFileMimeType.Jpeg
    )

    init {
        // The state flow and the effect collection both run in this scope, so they stop together
        // when it is cancelled.
        val disposableScope = componentContext.cancelableCoroutineScope()

        // distinctUntilChanged compares only fileState, so changes to other fields of the selected
        // document neither rebuild the screen state nor call the error handler again; two null
        // documents count as equal.
        state = dependencies.store.observeState().map { it.selectedDocument }
            .distinctUntilChanged { old, new -> old?.fileState == new?.fileState }
            .map { document ->
            val documentState = document?.fileState
            // A null selected document and a non-null document with a null file state both end in
            // the fallback: a loading screen with an empty title.
            document?.let {
                if (documentState != null) {
                    // Init and Loading are treated alike; only Complete yields a non-empty title,
                    // taken from the file's regular name.
                    val isLoading = documentState is ILCE.Init || documentState is ILCE.Loading
                    DocumentFileScreenState(
                        title = when (documentState) {
                            is ILCE.Complete -> documentState.value.fileNameAndType.regularName
                            else -> ""
                        },
                        screenState = when {
                            isLoading -> DocumentFileScreenState.ScreenState.Loading
                            documentState is ILCE.Error -> {
                                val error = documentState.error
                                // This runs once each time the file state changes to Error, not
                                // on unrelated store updates.
                                dependencies.dataErrorHandler.handle(error)
                                // An IOException that isConnectionError rejects gets the IO error
                                // texts, and its action opens device settings instead of
                                // reloading.
                                if (error is IOException && !error.isConnectionError()) {
                                    DocumentFileScreenState.ScreenState.Error(
                                        titleResId = R.string.document_flow_document_io_error_title,
                                        messageResId = R.string.document_flow_document_io_error_message,
                                        actionMessageResId = R.string.document_flow_document_io_error_action,
                                        action = {
                                            dependencies.store.proceed(DocumentAction.NavigateDeviceSetting)
                                        }
                                    )
                                } else {
                                    // Any other error, connection errors included, offers a retry
                                    // that dispatches LoadDocument again.
                                    DocumentFileScreenState.ScreenState.Error(
                                        titleResId = R.string.document_flow_document_load_error_title,
                                        messageResId = R.string.document_flow_document_load_error_message,
                                        actionMessageResId = R.string.document_flow_document_load_error_action,
                                        action = { dependencies.store.proceed(DocumentAction.LoadDocument) }
                                    )
                                }
                            }
                            documentState is ILCE.Complete -> {
                                val file = documentState.value
                                val mimeType = file.fileNameAndType.mimeType
                                // A PNG or JPEG goes to Image with the file's path; any other type
                                // goes to Document, always marked Decrypted.
                                if (supportedImagesTypes.contains(mimeType)) {
                                    DocumentFileScreenState.ScreenState.Image(file.path)
                                } else {
                                    DocumentFileScreenState.ScreenState.Document(
                                        documentOpenTitle = if (mimeType == DocumentFileMimeType.Binary) {
                                            dependencies.resourceProvider.getString(R.string.document_flow_document_open_title_unknown)
                                        } else {
                                            dependencies.resourceProvider.getString(
                                                R.string.document_flow_document_open_title,
                                                mimeType.name.lowercase()
                                            )
                                        },
                                        mimeType = mimeType,
                                        documentDecryptedState = DocumentDecryptedState.Decrypted
                                    )
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                } else null
            } ?: DocumentFileScreenState("", DocumentFileScreenState.ScreenState.Loading)
        }.asStateFlow(disposableScope.coroutineScope, DocumentFileScreenState("", DocumentFileScreenState.ScreenState.Loading))

        // A back press calls navigateBack, so it reaches the store as ClearSelectedDocumentState.
        backHandler.customBackHandler { navigateBack() }

        // Collects the async handler's store effects while the scope lives; the emitted values
        // themselves are dropped.
        dependencies.documentAsyncHandler.observeStoreEffects().launchIn(disposableScope.coroutineScope)

        // Sent last, after the state and effect collectors exist, and once for each component
        // created.
        dependencies.store.proceed(DocumentAction.LoadDocument)
    }

    /**
     * Clears the selected document in the store; the back handler takes this same path.
     */
    override fun navigateBack() = dependencies.store.proceed(DocumentAction.ClearSelectedDocumentState)

    override fun navigateSuitableApps() = dependencies.store.proceed(DocumentAction.NavigateSuitableApps)

    override fun shareDocument() = dependencies.store.proceed(DocumentAction.ShareDocument)
}
