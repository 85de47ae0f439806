/*
 * When the dialog is cancelled, calls skipToggleDocumentsDecryptedContentsEnabled on the view
 * model of the fragment it was built with.
 */
package ru.brirolor.extern.presentation.documentflow

import android.content.DialogInterface

class DecryptedContentDisabledCancelListener(
    private val fragment: DocumentFlowFragment,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        fragment.viewModel.skipToggleDocumentsDecryptedContentsEnabled()
    }
}
