/*
 * Shows a non-cancelable pin-lock alert whose title, message and buttons depend on the AlertType
 * stored in the fragment arguments under the key "AlertType". Moxy injects an AlertPresenter built
 * with the same type. Button clicks call presenter methods, and the presenter answers through the
 * AlertView methods setProgress and logout. Logout is handed to the callback from the shared
 * PinScope config. The view binding exists only between onCreateView and onDestroyView, so all
 * view access must happen in that window.
 */
package ru.brirolor.pinlock.presentation.pin.alert

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter

import ru.brirolor.extern.R
import ru.brirolor.pinlock.databinding.RuKonturPinlockAlertDialogBinding
import ru.brirolor.pinlock.di.PinScope

internal class AlertDialogFragment : MvpAppCompatDialogFragment(),
    AlertView {

    @InjectPresenter
    lateinit var presenter: AlertPresenter

    /**
     * The callback is read from PinScope on first use rather than when the fragment is
     * constructed, and NONE skips synchronization of that first read.
     */
    private val callback by lazy(LazyThreadSafetyMode.NONE) {
        PinScope.getPinScope().config.callback
    }

    private var _binding: RuKonturPinlockAlertDialogBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, because _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!

    /**
     * A button is changed only when its text is non-null, so a null text leaves that button as the
     * layout defines it. The negative button only ever dismisses the dialog.
     */
    private fun createView(
        title: String,
        description: String,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositiveClick: () -> Unit = {},
    ) {
        binding.ruKonturPinlockAlertTitle.text = title
        binding.ruKonturPinlockAlertDescription.text = description
        positiveText?.let {
            binding.ruKonturPinlockAlertPositiveButton.run {
                visibility = View.VISIBLE
                text = it
                setOnClickListener { onPositiveClick() }
            }
        }
        negativeText?.let {
            binding.ruKonturPinlockAlertNegativeButton.run {
                visibility = View.VISIBLE
                text = it
                setOnClickListener { dismiss() }
            }
        }
    }

    override fun logout() {
        callback.navigateLogout(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only its own buttons or
        // code can close it.
        isCancelable = false
        setStyle(STYLE_NORMAL, R.style.ru_brirolor_pinlock_AlertDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RuKonturPinlockAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view hierarchy is not held while the fragment
        // lives on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Dialog takes 85% of the screen width
        val displayMetrics = Resources.getSystem().displayMetrics
        // The width comes from the system display metrics. For example, a display 1080 px wide
        // gives 1080 * 0.85 = 918 px, and the height wraps the content.
        val width = Rect(
            0,
            0,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        ).width() * (85f / 100)
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold an AlertType under this key, because a missing value makes the
        // non-null cast throw.
        val type = arguments?.getSerializable("AlertType") as AlertType

        when (type) {
            AlertType.AttemptsExceed -> {
                val title = getString(R.string.ru_brirolor_pinlock_biometric_attempts_exceed_dialog_title)
                val message = getString(R.string.ru_brirolor_pinlock_biometric_attempts_exceed_dialog_message)
                // Only a positive button is shown, and it logs out without clearing data itself,
                // because the presenter already clears data when it first attaches for this type.
                val positivePositive = getString(R.string.ru_brirolor_pinlock_biometric_attempts_exceed_dialog_positive)
                createView(title, message, positivePositive, onPositiveClick = presenter::onLogoutClicked)
            }
            AlertType.ForgotPin -> {
                val title = getString(R.string.ru_brirolor_pinlock_forgot_pin_dialog_title)
                val message = getString(R.string.ru_brirolor_pinlock_forgot_pin_dialog_message)
                val positive = getString(R.string.ru_brirolor_pinlock_forgot_pin_dialog_positive)
                val negative = getString(R.string.ru_brirolor_pinlock_forgot_pin_dialog_negative)
                // The positive button clears app data and then logs out, and the negative button
                // dismisses the dialog.
                createView(title, message, positive, negative, presenter::onLogoutWithClearDataClicked)
            }
            AlertType.BiometricDisabled -> {
                val title = getString(R.string.ru_brirolor_pinlock_biometric_disabled_dialog_title)
                val message = getString(R.string.ru_brirolor_pinlock_biometric_disabled_dialog_message)
                val positive = getString(R.string.ru_brirolor_pinlock_biometric_disabled_dialog_positive)
                // The text is passed as negativeText, so the single visible button only dismisses
                // the dialog.
                createView(title, message, negativeText = positive)
            }
            AlertType.DisablePin -> {
                val title = getString(R.string.ru_brirolor_pinlock_disable_pin_dialog_title)
                val message = getString(R.string.ru_brirolor_pinlock_disable_pin_dialog_message)
                val positive = getString(R.string.ru_brirolor_pinlock_disable_pin_dialog_positive)
                val negative = getString(R.string.ru_brirolor_pinlock_disable_pin_dialog_negative)
                createView(title, message, positive, negative, presenter::onLogoutWithClearDataClicked)
            }
        }
    }

    override fun setProgress(inProgress: Boolean) {
        // Posting to the UI thread lets this be called from any thread, such as the clearAppData
        // completion. Content goes INVISIBLE rather than GONE, so the dialog keeps its size while
        // progress shows.
        requireActivity().runOnUiThread {
            binding.ruKonturPinlockAlertProgress.visibility = if (inProgress) View.VISIBLE else View.GONE
            binding.ruKonturPinlockAlertContent.visibility = if (inProgress) View.INVISIBLE else View.VISIBLE
        }
    }
}
