/*
 * Drives a document viewer screen from a shared document-flow store. On creation it starts the
 * async effect handler, asks the store to load the document, and subscribes on the UI thread to
 * the store's state and UI effects. Each state emission is reduced to the selected document's file
 * load state. That state is mapped onto bindable fields: a loading flag, an inline error with an
 * action, an image path for PNG or JPEG, or a title and type for other files. UI effects become
 * router navigation to apps that can open or share the file, and all subscriptions are handed to
 * disposeLater.
 */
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
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import kotlinx.coroutines.rx2.asObservable
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.repository.model.DocumentFileMimeType
import ru.brirolor.extern.repository.model.DocumentFileMimeType as RepositoryDocumentFileMimeType
import ru.brirolor.extern.common.shared.store.UiEffect
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.documentflow.domain.DocumentAction
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore
import ru.brirolor.extern.store.document.DocumentUiEffect
import ru.brirolor.livedata.ObservableString
import ru.brirolor.livedata.SingleLiveData
import com.github.terrakok.cicerone.Router
import ru.brirolor.network.extensions.isConnectionError
import timber.log.Timber

/**
 * The store is public, while the other dependencies stay private and are used only inside this
 * class.
 */
class DocumentViewModel(
    private val router: Router,
    private val analytics: Analytics,
    private val dataErrorHandler: DataErrorHandler,
    private val resourceProvider: ResourceProvider,
    val store: DocumentFlowStore,
    private val documentAsyncHandler: DocumentAsyncHandler,
    private val screensProvider: ScreensProvider
) : BaseViewModel() {

    /**
     * Set to the file's regular name on every Complete state, for images and other files alike.
     */
    val toolbarTitle = MutableLiveData<String>()

    /**
     * Set only for files that are not shown as images.
     */
    val title = ObservableString()

    val isLoading = ObservableBoolean()

    /**
     * Set to true on every Complete state, whatever the file type.
     */
    val isSharable = SingleLiveData<Boolean>()

    /**
     * Holds the repository enum constant whose name matches the shared MIME type constant.
     */
    val documentType = ObservableField<RepositoryDocumentFileMimeType>()

    val documentState = ObservableField<DocumentDecryptedState>()

    /**
     * Set only when the MIME type is in supportedImagesTypes.
     */
    val documentImagePath = ObservableField<URI>()

    /**
     * Cleared when loading starts and set on Error; a Complete state leaves it unchanged.
     */
    val loadingError = ObservableField<DocumentError>()

    // Image types shown inline instead of the generic file placeholder
    val supportedImagesTypes = setOf(DocumentFileMimeType.Png, DocumentFileMimeType.Jpeg)

    /** The file error last passed to the shared handler. */
    private var handledFileError: Throwable? = null

    /**
     * The effect handler is subscribed before LoadDocument is dispatched, so it is already
     * listening when the load action goes to the store.
     */
    init {
        documentAsyncHandler.observeStoreEffects().asObservable().subscribe().disposeLater()
        store.proceed(DocumentAction.LoadDocument)
        // An error in either stream is only logged, and under Rx rules it ends that subscription,
        // so no later states or effects reach this view model.
        store.observeState().asObservable()
            .observeOnUi()
            .subscribe({ handleGlobalState(it)},
                { Timber.e(it)})
            .disposeLater()

        store.observeUiEffect().asObservable()
            .observeOnUi()
            .subscribe({ handleUiEffect(it) },
                { Timber.e(it) })
            .disposeLater()
    }

    private fun handleGlobalState(state: DocumentFlowState) {
        // Nothing is updated unless a selected document with a file state is present;
        // the fields then keep whatever they last held. isLoading is refreshed on every emission
        // that has a file state, including Init.
        state.selectedDocument
            ?.fileState
            ?.let { fileState ->
                isLoading.set(fileState is ILCE.Loading)
                // Init only refreshes isLoading (to false) and leaves every other field as it was.
                when (fileState) {
                    is ILCE.Init -> Unit
                    is ILCE.Loading -> {
                        loadingError.set(null)
                    }
                    is ILCE.Error -> {
                        // An IOException that is not a connection error gets the IO error texts,
                        // and its action opens device settings. A connection IOException or any
                        // other error gets the load error texts, and its action dispatches
                        // LoadDocument again as a retry.
                        loadingError.set(
                            when (fileState.error) {
                                is IOException ->
                                    if(!fileState.error.isConnectionError()) {
                                        DocumentError(
                                            title = resourceProvider.getString(R.string.document_flow_document_io_error_title),
                                            message = resourceProvider.getString(R.string.document_flow_document_io_error_message),
                                            action = resourceProvider.getString(R.string.document_flow_document_io_error_action),
                                            actionHandler = { router.navigateTo(screensProvider.deviceSettings()) }
                                        )
                                    } else {
                                        DocumentError(
                                            title = resourceProvider.getString(R.string.document_flow_document_load_error_title),
                                            message = resourceProvider.getString(R.string.document_flow_document_load_error_message),
                                            action = resourceProvider.getString(R.string.document_flow_document_load_error_action),
                                            actionHandler = { store.proceed(DocumentAction.LoadDocument) }
                                        )
                                    }
                                else -> {
                                    DocumentError(
                                        title = resourceProvider.getString(R.string.document_flow_document_load_error_title),
                                        message = resourceProvider.getString(R.string.document_flow_document_load_error_message),
                                        action = resourceProvider.getString(R.string.document_flow_document_load_error_action),
                                        actionHandler = { store.proceed(DocumentAction.LoadDocument) }
                                    )
                                }
                            }
                        )
                        // The error is also passed to the shared handler, in addition to the
                        // inline error shown on the screen, once for each error.
                        if (fileState.error !== handledFileError) {
                            // The comparison is by reference, so a state re-emitted with the same
                            // Throwable is not handled twice. A new Throwable instance is handled
                            // even if it has the same type and message.
                            handledFileError = fileState.error
                            dataErrorHandler.handle(fileState.error)
                        }
                    }
                    is ILCE.Complete -> {
                        val documentFile = fileState.value
                        when {
                            // For example, a Png or Jpeg file gets an image path and no title or
                            // type. Any other type takes the else branch.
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
                                        // Binary gets a fixed title. Every other type formats its
                                        // enum constant name in lowercase into the title, so a
                                        // constant named Abc would appear as abc.
                                        DocumentFileMimeType.Binary -> resourceProvider.getString(
                                            R.string.document_flow_document_open_title_unknown
                                        )
                                        else -> resourceProvider.getString(
                                            R.string.document_flow_document_open_title,
                                            documentFile.fileNameAndType.mimeType.name.lowercase()
                                        )
                                    }
                                )
                                // valueOf requires the repository enum to have a constant with
                                // exactly the same name as the shared one. A name missing there
                                // makes valueOf throw IllegalArgumentException.
                                documentType.set(RepositoryDocumentFileMimeType.valueOf(documentFile.fileNameAndType.mimeType.name))
                                // Only the non-image branch marks the document as decrypted.
                                documentState.set(DocumentDecryptedState.Decrypted)
                            }
                        }

                        // Tracked on each Complete emission that reaches this handler, with the
                        // document id and the raw MIME type string. A repeated Complete state is
                        // tracked again.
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

    /**
     * Leaving the screen clears the selected document; the store then navigates back.
     */
    fun navigateBack() = store.proceed(DocumentAction.ClearSelectedDocumentState)

    /**
     * Effects that are not DocumentUiEffect fall through the outer when and are ignored.
     */
    private fun handleUiEffect(effect: UiEffect) {
        when(effect) {
            is DocumentUiEffect -> when(effect) {
                is DocumentUiEffect.NavigateSuitableApps -> {
                    // Navigates to an external-apps screen for opening the file, using the
                    // effect's MIME type and path.
                    router.navigateTo(screensProvider.externalApps(effect.mimeType, effect.path))
                }
                is DocumentUiEffect.ShareDocument -> {
                    // Navigates to a sharing screen for the same MIME type and path.
                    router.navigateTo(screensProvider.sharableApps(effect.mimeType, effect.path))
                }
            }
        }
    }

}
