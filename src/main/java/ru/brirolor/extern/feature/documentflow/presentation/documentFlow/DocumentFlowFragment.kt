/*
 * Hosts a Decompose document-flow component inside a Fragment and draws it with Compose. The
 * component is built lazily from a default component context bound to the activity's back
 * dispatcher, plus dependencies taken from the DI scope. The composed view observes the
 * component's state and its child slot. A dialog appears while the slot holds the
 * encrypted-document child, and a document picker bottom sheet opens and closes according to
 * state. User actions in the picker, the sheet and the dialog are all routed back to the
 * component.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.arkivanov.decompose.defaultComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.design_compose.widget.KonturDialog
import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.fragment.BaseDiDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.view.documentPicker.compose.DocumentFlowPickerContent
import ru.brirolor.extern.common.shared.view.modal.AppModalBottomSheetLayout
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DefaultDocumentFlowComponent
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DocumentFlowComponent
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DocumentFlowDependencies
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.compose.screen.DocumentFlowScreen

class DocumentFlowFragment : BaseDiDecomposeFragment() {

    /**
     * Created on first access, which must happen after the fragment is attached, because
     * requireActivity throws otherwise.
     */
    override val component: DocumentFlowComponent by lazy {
        DefaultDocumentFlowComponent(
            defaultComponentContext(
                onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            ),
            scope.getInstance(DocumentFlowDependencies::class.java, null)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ExternTheme {
                // Each new state emission recomposes the picker and the screen below.
                val state by component.state.collectAsState()
                // Reads the slot's current Value and recomposes whenever the component activates
                // or clears a child.
                val decomposeState = component.childSlot.subscribeAsState().value
                val slotChild = decomposeState.child?.instance
                // The dialog exists only while the active slot child is this type, so the
                // component hides it by clearing or replacing the slot child.
                if (slotChild is DocumentFlowComponent.SlotChild.DocumentSelectEncryptedDialog) {
                    DocumentSelectEncryptedDialog(component)
                }

                Box(contentAlignment = Alignment.TopStart) {
                    // Visibility comes from state rather than local UI state, so the component
                    // decides when the sheet opens; dismissing it only notifies the component.
                    AppModalBottomSheetLayout(
                        sheetContent = {
                            DocumentFlowPickerContent(
                                state = state.documentPickerState,
                                onDocumentClick = component::onDocumentClick
                            )
                        },
                        onDismiss = component::onDocumentPickerDismiss,
                        isVisible = state.isVisibleDocumentPickerState,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The main screen is the sheet's background content and gets the same
                        // state snapshot as the picker.
                        DocumentFlowScreen(state, component)
                    }
                }
            }
        }
    }
}

@Composable
private fun DocumentSelectEncryptedDialog(component: DocumentFlowComponent) {
    // Dismissing outside the dialog and pressing the secondary button both call
    // skipToggleDocumentsDecryptedContentsEnabled, so closing the dialog counts as skipping, and
    // only the primary button enables decrypted contents.
    KonturDialog(
        onDismissRequest = { component.skipToggleDocumentsDecryptedContentsEnabled() },
        title = stringResource(R.string.document_flow_details_download_encrypted_dialog_title),
        message = stringResource(R.string.document_flow_details_download_encrypted_dialog_message_decrypted_content_disabled),
        dismissButton = {
            KonturButton(
                onClick = { component.skipToggleDocumentsDecryptedContentsEnabled() },
                style = KonturButtonStyle.Secondary,
                content = { Text(stringResource(R.string.document_flow_details_download_encrypted_dialog_skip_title)) },
            )
        },
        confirmButton = {
            KonturButton(
                onClick = {
                    component.toggleDocumentsDecryptedContentsEnabled()
                },
                style = KonturButtonStyle.Primary,
                content = { Text(stringResource(R.string.document_flow_details_download_encrypted_dialog_confirm_title)) },
            )
        },
    )
}
