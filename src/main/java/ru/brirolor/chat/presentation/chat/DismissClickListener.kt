/*
 * Closes the given bottom sheet dialog on click and does nothing else.
 */
package ru.brirolor.chat.presentation.chat

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
