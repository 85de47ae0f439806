package ru.brirolor.extern.presentation.document

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import java.net.URI
import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.extensions.isConnectionError
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.presentation.common.DataErrorHandler
import ru.brirolor.extern.presentation.documentflow.DocumentDecryptedState
import ru.brirolor.extern.repository.model.DocumentFileMimeType
import ru.brirolor.extern.store.GlobalState
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.UiEffect
import ru.brirolor.extern.store.document.DocumentAction
import ru.brirolor.extern.store.document.DocumentAsyncHandler
import ru.brirolor.extern.store.document.DocumentUiEffect
import ru.brirolor.extern.store.document.FileState
import ru.brirolor.livedata.ObservableString
import ru.brirolor.livedata.SingleLiveData
import com.github.terrakok.cicerone.Router
import timber.log.Timber

class DocumentViewModel(
    private val router: Router,
    private val analytics: Analytics,
    private val dataErrorHandler: DataErrorHandler,
    private val resourceProvider: ResourceProvider,
    private val store: Store,
    private val documentAsyncHandler: DocumentAsyncHandler
) : BaseViewModel() {

    val toolbarTitle = MutableLiveData<String>()

    val title = ObservableString()

    val isLoading = ObservableBoolean()

    val isSharable = SingleLiveData<Boolean>()

    val documentType = ObservableField<DocumentFileMimeType>()

    val documentState = ObservableField<DocumentDecryptedState>()

    val documentImagePath = ObservableField<URI>()

    val loadingError = ObservableField<DocumentError>()

    // Image types shown inline instead of the generic file placeholder
    val supportedImagesTypes = setOf(DocumentFileMimeType.Png, DocumentFileMimeType.Jpeg)

    init {
        // Subscribed before LoadDocument is dispatched, so the async handler is already observing
        // when the action is proceeded.
        documentAsyncHandler.observeStoreEffects().disposeLater()
        store.proceed(DocumentAction.LoadDocument)
        // Delivered on the UI thread because handleGlobalState assigns LiveData through `value`,
        // which must be called from the main thread.
        store.observeState()
            .observeOnUi()
            .subscribe({ handleGlobalState(it)},
                { Timber.e(it)})
            .disposeLater()

        store.observeUiEffect()
            .observeOnUi()
            .subscribe({ handleUiEffect(it) },
                { Timber.e(it) })
            .disposeLater()
    }

    private fun handleGlobalState(state: GlobalState) {
        // Nothing is updated unless a flow, a selected document and a file state are all present;
        // the fields then keep whatever they last held. isLoading is refreshed on every emission
        // that has a file state, including Init.
        state.documentFlowListState.selectedDocumentFlowState
            ?.selectedDocument
            ?.fileState
            ?.let { fileState ->
                isLoading.set(fileState == FileState.Loading)
                when (fileState) {
                    FileState.Init -> Unit
                    FileState.Loading -> {
                        // A new load attempt clears the error left by the previous one.
                        loadingError.set(null)
                    }
                    is FileState.Error -> {
                        // Only an IOException that is not a connection error points the user to
                        // device settings. Connection errors and every other failure offer a
                        // retry, which dispatches LoadDocument again.
                        loadingError.set(
                            when (fileState.error) {
                                is IOException ->
                                    if(!fileState.error.isConnectionError()) {
                                        DocumentError(
                                            title = resourceProvider.getString(R.string.document_flow_document_io_error_title),
                                            description = resourceProvider.getString(R.string.document_flow_document_io_error_message),
                                            actionTitle = resourceProvider.getString(R.string.document_flow_document_io_error_action),
                                            action = { router.navigateTo(Screens.DeviceSettings) }
                                        )
                                    } else {
                                        DocumentError(
                                            title = resourceProvider.getString(R.string.document_flow_document_load_error_title),
                                            description = resourceProvider.getString(R.string.document_flow_document_load_error_message),
                                            actionTitle = resourceProvider.getString(R.string.document_flow_document_load_error_action),
                                            action = { store.proceed(DocumentAction.LoadDocument) }
                                        )
                                    }
                                else -> {
                                    DocumentError(
                                        title = resourceProvider.getString(R.string.document_flow_document_load_error_title),
                                        description = resourceProvider.getString(R.string.document_flow_document_load_error_message),
                                        actionTitle = resourceProvider.getString(R.string.document_flow_document_load_error_action),
                                        action = { store.proceed(DocumentAction.LoadDocument) }
                                    )
                                }
                            }
                        )
                        // The error is also passed to the shared handler, in addition to the
                        // inline error shown on the screen.
                        dataErrorHandler.handle(fileState.error)
                    }
                    is FileState.Success -> {
                        val documentFile = fileState.value
                        when {
                            // For Png and Jpeg only the toolbar title, isSharable and the image
                            // path are set. title, documentType and documentState are left as they
                            // were.
                            documentFile.fileNameAndType.mimeType in supportedImagesTypes -> {
                                toolbarTitle.value = documentFile.fileNameAndType.regularName
                                isSharable.value = true
                                documentImagePath.set(documentFile.path)
                            }
                            else -> {
                                toolbarTitle.value = documentFile.fileNameAndType.regularName
                                isSharable.value = true
                                title.set(
                                    when (documentFile.fileNameAndType.mimeType) {
                                        // Binary gets a generic title. Every other type is shown
                                        // by its name in lower case.
                                        DocumentFileMimeType.Binary -> resourceProvider.getString(
                                            R.string.document_flow_document_open_title_unknown
                                        )
                                        else -> resourceProvider.getString(
                                            R.string.document_flow_document_open_title,
                                            documentFile.fileNameAndType.mimeType.name.lowercase()
                                        )
                                    }
                                )
                                documentType.set(documentFile.fileNameAndType.mimeType)
                                documentState.set(DocumentDecryptedState.Decrypted)
                            }
                        }

                        // Tracked on each state emission that carries Success, not only on the
                        // first one, and for images and other files alike.
                        analytics.trackEventInternal(
                            AnalyticsEvent.DocumentFlowAttachmentView,
                            mapOf(
                                "documentId" to documentFile.documentId,
                                "contentType" to documentFile.fileNameAndType.mimeType.mimeType
                            )
                        )
                    }
                }
            }
    }

    private fun handleUiEffect(effect: UiEffect) {
        // UI effects that are not DocumentUiEffect are ignored here.
        when(effect) {
            is DocumentUiEffect -> when(effect) {
                is DocumentUiEffect.NavigateSuitableApps -> {
                    // Offers apps that can open the file at this path with its MIME type.
                    router.navigateTo(Screens.ExternalApps(effect.path, effect.mimeType))
                }
                is DocumentUiEffect.ShareDocument -> {
                    // Offers apps that can receive the same file as a share.
                    router.navigateTo(Screens.SharableApps(effect.path, effect.mimeType))
                }
            }
        }
    }

}
