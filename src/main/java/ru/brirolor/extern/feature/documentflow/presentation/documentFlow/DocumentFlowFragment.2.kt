package ru.brirolor.extern.feature.documentflow.presentation.documentFlow

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.brirolor.design_compose.widget.KonturButton
import ru.brirolor.design_compose.widget.KonturButtonStyle
import ru.brirolor.design_compose.widget.KonturDialog
import ru.brirolor.extern.R
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DocumentFlowComponent

@Composable
private fun DocumentSelectEncryptedDialog(component: DocumentFlowComponent) {
    // Dismissing the dialog through onDismissRequest calls the same skip action as the Skip
    // button, so every way of closing it reaches the component as a skip. Only the confirm button
    // calls toggleDocumentsDecryptedContentsEnabled.
    KonturDialog(
        onDismissRequest = { component.skipToggleDocumentsDecryptedContentsEnabled() },
        title = stringResource(R.string.document_flow_details_download_encrypted_dialog_title),
        message = stringResource(R.string.document_flow_details_download_encrypted_dialog_message_decrypted_content_disabled),
        dismissButton = {
            KonturButton(
                onClick = { component.skipToggleDocumentsDecryptedContentsEnabled() },
                style = KonturButtonStyle.Secondary,
                text = { Text(stringResource(R.string.document_flow_details_download_encrypted_dialog_skip_title)) },
            )
        },
        confirmButton = {
            KonturButton(
                onClick = {
                    component.toggleDocumentsDecryptedContentsEnabled()
                },
                style = KonturButtonStyle.Primary,
                text = { Text(stringResource(R.string.document_flow_details_download_encrypted_dialog_confirm_title)) },
            )
        },
    )
}
