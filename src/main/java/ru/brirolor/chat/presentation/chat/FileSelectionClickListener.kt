package ru.brirolor.chat.presentation.chat

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class FileSelectionClickListener(
    private val fragment: ChatFragment,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // false selects any file; ImageSelectionClickListener passes true for images only.
        fragment.startFileSelectionWorkflow(false)
        dialog.dismiss()
    }
}
