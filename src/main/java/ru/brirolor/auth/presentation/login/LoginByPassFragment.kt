/*
 * Runs the password login screen as the view of LoginByPassPresenter. Text changes, the authorise
 * button and the keyboard Done action on the password field pass user input to the presenter. The
 * presenter answers through the LoginByPassView methods to enable the button, switch autofill,
 * show loading and show error dialogs. Navigation requests from this screen go through
 * presenter.viewState instead of being run here directly.
 */
package ru.brirolor.auth.presentation.login

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import ru.brirolor.auth.presentation.extensions.setAccessible
import ru.brirolor.auth.presentation.extensions.setHidden
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog

import moxy.presenter.InjectPresenter

import ru.brirolor.auth.databinding.RuKonturAuthFragmentLoginByPassBinding
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseBindingFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.extern.R

class LoginByPassFragment : BaseBindingFragment<RuKonturAuthFragmentLoginByPassBinding>(), LoginByPassView {

    /**
     * Set by the presenters binder's bind method; because it is lateinit, reading it before
     * binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: LoginByPassPresenter

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): RuKonturAuthFragmentLoginByPassBinding =
        RuKonturAuthFragmentLoginByPassBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.ruKonturAuthToolbar)
        setDisplayHomeAsUpEnabled()
        // Clears the toolbar title so no text shows next to the up arrow.
        binding.ruKonturAuthToolbar.title = ""

        binding.ruKonturAuthBtnAuthorise.setOnClickListener {
            presenter.authorize()
        }
        binding.ruKonturAuthTvRestorePassword.setOnClickListener {
            // Sends the navigation command through the presenter's view state, the same route the
            // presenter uses for its own commands.
            presenter.viewState.navigateTo(Screens.RestorePassword, null)
        }

        // Each text change goes to the presenter through method references, and authorize takes no
        // arguments, so the presenter works from these pushed values, not from the fields.
        binding.ruKonturAuthEtEmail.addTextChangedListener(TextChangedWatcher(presenter::setLogin))
        binding.ruKonturAuthEtPassword.addTextChangedListener(TextChangedWatcher(presenter::setPassword))
        // The Done action on the password keyboard starts the same authorize call as the button.
        binding.ruKonturAuthEtPassword.setOnEditorActionListener(EditorDoneListener(presenter::authorize))
    }

    override fun setAuthorizationEnabled(enabled: Boolean) {
        binding.ruKonturAuthBtnAuthorise.setAccessible(enabled)
    }

    override fun setAutofillEnabled(enabled: Boolean) {
        binding.ruKonturAuthEtEmail.apply {
            // Autofill APIs exist only from API 26 (O); on older devices both fields are left
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (enabled) {
                    setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
                    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                } else {
                    // Marking the field NO stops autofill services from offering suggestions for
                    // it.
                    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                }
            }
        }
        binding.ruKonturAuthEtPassword.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (enabled) {
                    setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
                    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
                } else {
                    importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                }
            }
        }
    }

    override fun setError(authError: AuthError) {
        // requireContext throws IllegalStateException if the fragment is detached when the error
        // arrives.
        showAuthErrorAlertDialog(requireContext(), authError)
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.ruKonturAuthPbLoading.setVisible(visible)
        // While loading, the progress bar takes the place of the authorise button and restore
        // link, so hidden controls cannot be tapped again.
        binding.ruKonturAuthBtnAuthorise.setHidden(visible)
        binding.ruKonturAuthTvRestorePassword.setHidden(visible)
    }

    override fun showUnknownFactorDialog() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.ru_brirolor_auth_login_error_dialog_title)
            setMessage(R.string.ru_brirolor_auth_login_error_dialog_message)
            setPositiveButton(R.string.ru_brirolor_auth_login_error_dialog_positive) { _, _ ->
                presenter.viewState.navigateTo(Screens.ExternalUrl, "https://cabinet.example")
            }
            // A null listener means the negative button only closes the dialog.
            setNegativeButton(R.string.ru_brirolor_auth_login_error_dialog_negative, null)
            // Non-cancelable, so back presses and outside taps do nothing and the user must pick a
            // button.
            setCancelable(false)
            show()
        }
    }
}
