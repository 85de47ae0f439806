/*
 * Starts the camera capture workflow on the fragment and then closes the bottom sheet dialog that
 * offered it.
 */
package ru.brirolor.chat.presentation.chat

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class CameraCaptureClickListener(
    private val fragment: ChatFragment,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.startCameraCaptureWorkflow()
        dialog.dismiss()
    }
}
