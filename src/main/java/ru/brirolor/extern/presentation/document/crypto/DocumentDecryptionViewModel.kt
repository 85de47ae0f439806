/*
 * Turns document flow store state into what the decryption screen shows and where it goes. Each
 * emitted state is reduced to the selected document's decryption stage plus the batch's total
 * stage. Processing keeps isLoading true, Completed replaces the screen with the document screen,
 * and failure, timeout and cancel show a message and exit. An Error total stage goes through
 * handleDecryptionError. The subscription is opened in init and handed to disposeLater.
 */
package ru.brirolor.extern.presentation.document.crypto

import androidx.databinding.ObservableBoolean
import ru.brirolor.extern.R
import kotlinx.coroutines.rx2.asObservable
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoSessionState
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoStageFile
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentFlowState
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore
import com.github.terrakok.cicerone.Router
import ru.brirolor.network.extensions.isConnectionError
import timber.log.Timber

class DocumentDecryptionViewModel(
    private val router: Router,
    private val messenger: Messenger<MessageState>,
    private val dataErrorHandler: DataErrorHandler,
    private val store: DocumentFlowStore
) : BaseViewModel() {

    @JvmField
    val isLoading = ObservableBoolean()

    init {
        val disposable = store.observeState().asObservable()
            .observeOnUi()
            .subscribe(
                { state ->

                    val selectedDocumentFlow: DocumentFlowState? = state

                    // Without a stage for the selected document, a running batch counts as processing
                    val stageFile = selectedDocumentFlow?.let {
                        // The per-document map entry wins. With no selected document, no id or no
                        // entry, the stage falls back to Processing only if the total stage is
                        // Processing. Example: a Complete total stage and no entry for the
                        // document give null, which is logged as an invalid state below.
                        it.selectedDocument?.documentId?.let { documentId ->
                            selectedDocumentFlow.batchDecryptState?.documentsDssCryptoStagesFile?.get(documentId)
                        }
                            ?: it.batchDecryptState?.totalDssCryptoStage.takeIf { stageTotal -> stageTotal is DssCryptoSessionState.Processing }
                                ?.let { DssCryptoStageFile.Processing }
                    }

                    val stageTotal = (selectedDocumentFlow?.batchDecryptState)?.totalDssCryptoStage

                    when {
                        // Error is checked first, so a batch error is reported whatever the
                        // selected document's own stage is.
                        stageTotal is DssCryptoSessionState.Error -> {
                            handleDecryptionError(stageTotal.error)
                        }

                        stageTotal is DssCryptoSessionState.Failure ||
                                stageTotal is DssCryptoSessionState.Timeout ||
                                stageTotal is DssCryptoSessionState.Canceled ||
                                stageTotal is DssCryptoSessionState.Complete ||
                                stageTotal is DssCryptoSessionState.Processing -> {
                            if (stageFile != null) {
                                // Only Processing shows loading; Completed and the message cases
                                // clear it before navigating.
                                isLoading.set(stageFile is DssCryptoStageFile.Processing)

                                when (stageFile) {
                                    is DssCryptoStageFile.Processing -> {
                                    }

                                    is DssCryptoStageFile.Failure -> handleDecryptionStageWithMessage(R.string.document_decryption_stage_failure)

                                    is DssCryptoStageFile.Timeout -> handleDecryptionStageWithMessage(R.string.document_decryption_stage_timeout)

                                    is DssCryptoStageFile.Canceled -> handleDecryptionStageWithMessage(R.string.document_decryption_stage_canceled)

                                    is DssCryptoStageFile.Completed -> {
                                        // replaceScreen swaps this screen out, so going back does
                                        // not return to the decryption screen.
                                        router.replaceScreen(Screens.Document())
                                    }
                                }
                            } else {
                                Timber.e("Invalid state $state")
                            }
                        }

                        // No batch decryption yields a null total stage.
                        stageTotal == null -> {
                            Timber.e("Invalid state $state")
                        }
                    }
                },
                { error ->
                    handleDecryptionError(error)
                },
            )

        disposeLater(disposable)
    }

    private fun handleDecryptionError(e: Throwable) {
        // Connection errors leave the user on this screen; any other error exits it. Either way
        // the handler turns the error into a message shown through the messenger.
        if (!e.isConnectionError()) {
            router.exit()
        }

        dataErrorHandler.handle(e, callback = {
            messenger.showError(it)
        })
    }

    /**
     * Shows the string resource as a text message, then leaves the screen. Unlike
     * handleDecryptionError, it is public.
     */
    fun handleDecryptionStageWithMessage(messageRes: Int) {
        messenger.showMessage(MessageState.Text(MessageState.TextContent.Resource(messageRes)).toMessageModel())
        router.exit()
    }
}
