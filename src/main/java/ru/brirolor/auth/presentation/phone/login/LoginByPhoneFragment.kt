/*
 * Hosts the phone-number login screen by wiring user input to LoginByPhonePresenter and rendering
 * the presenter's calls on the view. Each text change in the phone field is pushed into
 * presenter.phoneNumber. Both the button and the keyboard's done action call authorize. Loading,
 * error and enabled state come back through the LoginByPhoneView overrides.
 */
package ru.brirolor.auth.presentation.phone.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.brirolor.auth.presentation.extensions.setAccessible
import ru.brirolor.auth.presentation.extensions.setHidden
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog
import java.lang.ref.WeakReference
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.databinding.RuKonturAuthFragmentLoginByPhoneBinding
import ru.brirolor.auth.presentation.base.BaseBindingFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.PhoneMaskWatcher
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.auth.presentation.login.AuthError

class LoginByPhoneFragment : BaseBindingFragment<RuKonturAuthFragmentLoginByPhoneBinding>(),
    LoginByPhoneView {
    @InjectPresenter
    lateinit var presenter: LoginByPhonePresenter

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RuKonturAuthFragmentLoginByPhoneBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            ruKonturAuthBtnAuthorise.setOnClickListener {
                presenter.authorize()
            }
            with(ruKonturAuthEtPhone) {
                // Two watchers share the field. The first reports each text change to the
                // presenter, and the second is given only a WeakReference to the field.
                addTextChangedListener(TextChangedWatcher { presenter.phoneNumber = it })
                addTextChangedListener(PhoneMaskWatcher(WeakReference(this)))
                setOnEditorActionListener(EditorDoneListener(presenter::authorize))
            }

            setSupportActionBar(ruKonturAuthToolbar)
            setDisplayHomeAsUpEnabled()
            ruKonturAuthToolbar.title = ""
        }
    }

    override fun setAuthoriseEnabled(enabled: Boolean) {
        binding.ruKonturAuthBtnAuthorise.setAccessible(enabled)
    }

    override fun setError(authError: AuthError) {
        requireContext().showAuthErrorAlertDialog(authError)
    }

    override fun setLoadingVisible(visible: Boolean) {
        // One flag drives both widgets: the progress indicator goes through setVisible and the
        // authorise button through setHidden with the same value.
        binding.apply {
            ruKonturAuthPbLoading.setVisible(visible)
            ruKonturAuthBtnAuthorise.setHidden(visible)
        }
    }

    override fun showPhoneError(error: Int?) {
        // A null error id sets the layout's error to null, which clears any message shown.
        // Otherwise the string resource is resolved and shown.
        binding.ruKonturAuthTilPhone.error = error?.let { getString(it) }
    }
}
