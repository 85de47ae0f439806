/*
 * Shows a bottom-sheet dialog for the decrypt-contents prompt with two buttons. onCreateView
 * inflates the layout, and onViewCreated then wires the buttons. The proceed button only closes
 * the sheet. The disable button asks the main router, fetched from the root dependency scope, to
 * open settings with a referer that identifies this prompt.
 */
package ru.brirolor.extern.presentation.documentflowlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import ru.brirolor.extern.R
import ru.brirolor.extern.extensions.lazily
import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.settings.SettingsReferer

import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter

import toothpick.ktp.KTP

class DocumentFlowDecryptContentsFragment : BottomSheetDialogFragment() {
    private val router by lazily { KTP.openRootScope().getInstance(MainAppRouter::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_enable_decrypt_contents, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.enableDecryptedContentProceedButton)
            ?.setOnClickListener {
                dismiss()
            }
        // Unlike the proceed button, this listener does not call dismiss before navigating.
        requireView().findViewById<MaterialButton>(R.id.enableDecryptedContentDisableButton)
            ?.setOnClickListener { router.navigateTo(Screens.Settings(SettingsReferer.EnableDecryptContents)) }
    }
}
