/*
 * Full-screen dialog that offers biometric unlock or PIN entry and passes the user's choice to the
 * host activity through BiometricDialogListener. The view binding exists from onCreateView until
 * onDestroyView, and the click handlers set up in onViewCreated use it inside that span.
 */
package ru.brirolor.pinlock.presentation.pin.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ru.brirolor.extern.R
import ru.brirolor.pinlock.databinding.RuKonturPinlockFragmentBiometricBinding

internal class BiometricDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! accesses rely on that.
     */
    private var _binding: RuKonturPinlockFragmentBiometricBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back button and outside taps cannot close it, so the user must pick one of the two
        // buttons.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.ru_brirolor_pinlock_BiometricDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RuKonturPinlockFragmentBiometricBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the activity does not implement BiometricDialogListener, both clicks do nothing.
        _binding!!.ruKonturPinlockBtnEnableBiometric.setOnClickListener {
            (activity as? BiometricDialogListener)?.onUseBiometricClicked()
        }
        _binding!!.ruKonturPinlockTvUsePinCode.setOnClickListener {
            (activity as? BiometricDialogListener)?.onUsePinCodeClicked()
        }
    }
}
