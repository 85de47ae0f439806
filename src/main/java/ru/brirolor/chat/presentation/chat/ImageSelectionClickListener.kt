package ru.brirolor.chat.presentation.chat

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class ImageSelectionClickListener(
    private val fragment: ChatFragment,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // true selects images only; FileSelectionClickListener passes false for any file.
        fragment.startFileSelectionWorkflow(true)
        dialog.dismiss()
    }
}
