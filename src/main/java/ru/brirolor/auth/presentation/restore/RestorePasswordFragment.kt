/*
 * Runs the password-restore screen: an email form and a success panel. User input goes to
 * RestorePasswordPresenter, and the presenter renders state back through the RestorePasswordView
 * callbacks below. Typing keeps presenter.email current, and either the send button or the
 * keyboard done action starts restore. Moxy fills the presenter field through @InjectPresenter
 * before the listeners set up in onViewCreated use it.
 */
package ru.brirolor.auth.presentation.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ru.brirolor.auth.presentation.extensions.setAccessible
import ru.brirolor.auth.presentation.extensions.setHidden
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog

import moxy.presenter.InjectPresenter

import ru.brirolor.auth.databinding.RuKonturAuthFragmentRestorePasswordBinding
import ru.brirolor.auth.presentation.base.BaseBindingFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.auth.presentation.extensions.setAutofillImportant
import ru.brirolor.auth.presentation.login.AuthError
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.extern.R

internal class RestorePasswordFragment : BaseBindingFragment<RuKonturAuthFragmentRestorePasswordBinding>(),
    RestorePasswordView {

    @InjectPresenter
    lateinit var presenter: RestorePasswordPresenter

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RuKonturAuthFragmentRestorePasswordBinding.bind(
            inflater.inflate(
                R.layout.ru_brirolor_auth_fragment_restore_password,
                container,
                false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ruKonturAuthBtnRestoreSend.setOnClickListener { presenter.restore() }
            ruKonturAuthBtnRestoreLogin.setOnClickListener {
                // Going back to login asks the presenter's view state to make Screens.Auth the new
                // root screen, rather than opening it on top of this one.
                presenter.viewState.newRootScreen(Screens.Auth)
            }

            ruKonturAuthEtRestoreEmail.addTextChangedListener(TextChangedWatcher { presenter.email = it })
            // Pressing the keyboard's done action on the email field runs the same restore as the
            // send button.
            ruKonturAuthEtRestoreEmail.setOnEditorActionListener(EditorDoneListener(presenter::restore))

            setSupportActionBar(ruKonturAuthToolbar)
            setDisplayHomeAsUpEnabled()
            // The title is cleared after setSupportActionBar, so the toolbar shows no title text.
            ruKonturAuthToolbar.title = ""
            // The field is flagged as important for autofill and carries the "emailAddress" hint.
            ruKonturAuthEtRestoreEmail.setAutofillImportant(HINT_EMAIL, true)
        }
    }

    override fun setBackNavigationEnabled(isEnabled: Boolean) {
        binding.ruKonturAuthToolbar.setHidden(!isEnabled)
    }

    override fun setEmailError(emailStringId: Int?) {
        // A null id clears the field's error. A non-null id is resolved through getString and
        // shown under the email input.
        binding.ruKonturAuthTilRestoreEmail.error = emailStringId?.let(::getString)
    }

    override fun setError(authError: AuthError) {
        requireContext().showAuthErrorAlertDialog(authError)
    }

    override fun setLoadingVisible(visible: Boolean) {
        with(binding) {
            ruKonturAuthPbLoading.setVisible(visible)
            // The progress bar and the send button swap places, so the button is hidden for as
            // long as loading is shown.
            ruKonturAuthBtnRestoreSend.setHidden(visible)
        }
    }

    override fun setRestoreEnabled(enabled: Boolean) {
        // This only changes whether the send button can be used. Its visibility is left to
        // setLoadingVisible.
        binding.ruKonturAuthBtnRestoreSend.setAccessible(enabled)
    }

    override fun showPasswordRestoredSuccess(email: String) {
        with(binding) {
            // The form is hidden and the success panel is shown. The hint there is formatted with
            // the email that was submitted.
            ruKonturAuthLlRestoreContent.setVisible(false)
            ruKonturAuthLlRestoreSuccess.setHidden(false)
            ruKonturAuthTvRestoreSuccessHint.text =
                getString(R.string.ru_brirolor_auth_restore_password_success_hint, email)
        }
    }

    private companion object {
        private const val HINT_EMAIL = "emailAddress"
    }
}
