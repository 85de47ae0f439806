/*
 * Screen where the user enters an SMS code to approve a phone number. It draws whatever
 * PhoneApprovePresenter sends through the PhoneApproveView methods. It passes code edits, the
 * keyboard done action and repeat-code taps back to that presenter. The unsupported-factor dialog
 * can only be left through its button, which routes to the auth root screen through the
 * presenter's view state.
 */
package ru.brirolor.auth.presentation.phone.approve

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.brirolor.auth.presentation.extensions.setHidden
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.databinding.RuKonturAuthFragmentLoginPhoneApproveBinding
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseBindingFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.extern.R

internal class PhoneApproveFragment :
        BaseBindingFragment<RuKonturAuthFragmentLoginPhoneApproveBinding>(), PhoneApproveView {

    /**
     * Assigned by the generated presenters binder; the listeners attached in onViewCreated hold
     * references to this presenter.
     */
    @InjectPresenter
    internal lateinit var presenter: PhoneApprovePresenter

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RuKonturAuthFragmentLoginPhoneApproveBinding =
        RuKonturAuthFragmentLoginPhoneApproveBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ruKonturAuthTvApproveRepeatCode.setOnClickListener { presenter.repeatSmsCode() }
            // Every text change is passed to setSmsCode, so the presenter already holds the latest
            // input when the done action triggers postSmsCode.
            val smsCodeWatcher = TextChangedWatcher(presenter::setSmsCode)
            ruKonturAuthEtApproveCode.addTextChangedListener(smsCodeWatcher)
            val doneListener = EditorDoneListener().apply { editorDoneFunc = presenter::postSmsCode }
            ruKonturAuthEtApproveCode.setOnEditorActionListener(doneListener)

            setSupportActionBar(ruKonturAuthToolbar)
            setDisplayHomeAsUpEnabled()
            // The title is blank; the toolbar is used as the support action bar for its up
            // navigation.
            ruKonturAuthToolbar.title = ""
        }
    }

    override fun setDescriptionPhoneNumber(phone: String) {
        binding.ruKonturAuthTvApproveDescription.text = getString(
            R.string.ru_brirolor_auth_login_phone_approve_description, phone
        )
    }

    override fun setError(authError: AuthError) {
        showAuthErrorAlertDialog(requireContext(), authError)
    }

    override fun setCodeMaxLength(codeLength: Int) {
        // Assigning a new array replaces any filters the field already had, leaving the length
        // filter as the only one. With codeLength 6, input stops at six characters.
        binding.ruKonturAuthEtApproveCode.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(codeLength))
    }

    override fun setCodeError(@StringRes resId: Int?) {
        // A null resource id clears the error shown on the input layout.
        binding.ruKonturAuthTilApproveCode.error =
                if (resId == null) null else getString(resId)
    }

    override fun setRepeatCodeVisible(isVisible: Boolean) {
        binding.ruKonturAuthTvApproveRepeatCode.setVisible(isVisible)
    }

    override fun setRepeatCountdownVisible(isVisible: Boolean) {
        binding.ruKonturAuthTvApproveRepeatCountdown.setVisible(isVisible)
    }

    override fun setRepeatCountdownTime(value: String) {
        binding.ruKonturAuthTvApproveRepeatCountdown.text = getString(
                R.string.ru_brirolor_auth_login_phone_approve_timeout, value
        )
    }

    /**
     * Loading swaps the input area for the spinner. The code layout gets setHidden(loading) and
     * the repeat block gets setVisible(!loading), so with true only the progress bar is shown.
     */
    override fun setLoadingVisible(loading: Boolean) {
        with(binding) {
            ruKonturAuthPbLoading.setVisible(loading)
            ruKonturAuthTilApproveCode.setHidden(loading)
            ruKonturAuthFlRepeat.setVisible(!loading)
        }
    }

    override fun showUnsupportedFactorDialog() {
        // The dialog is not cancelable, so back presses and outside taps are ignored and only the
        // positive button closes it.
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.ru_brirolor_auth_login_phone_approve_dialog_title)
            .setMessage(R.string.ru_brirolor_auth_login_phone_approve_dialog_message)
            .setPositiveButton(R.string.ru_brirolor_auth_login_phone_approve_dialog_positive) {
                // Navigation runs through the presenter's view state rather than the fragment,
                // replacing the root with Screens.Auth.
                _, _ -> presenter.viewState.newRootScreen(Screens.Auth)
            }
            .create()
            .show()
    }
}
