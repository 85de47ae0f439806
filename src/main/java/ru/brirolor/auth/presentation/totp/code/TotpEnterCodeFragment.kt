/*
 * Screen where the user types a TOTP code, built on the Moxy view interface TotpEnterCodeView.
 * Each edit of the code field is copied into presenter.totpCode. Both the submit button and the
 * keyboard's done action call presenter.submitTotpCode. The presenter answers through the four
 * view methods below: loading overlay, field error, button state and error dialog.
 */
package ru.brirolor.auth.presentation.totp.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.brirolor.auth.presentation.extensions.setAccessible
import ru.brirolor.auth.presentation.extensions.setVisible
import ru.brirolor.auth.presentation.extensions.showAuthErrorAlertDialog

import moxy.presenter.InjectPresenter

import ru.brirolor.auth.di.AuthScope
import ru.brirolor.auth.databinding.RuKonturAuthFragmentTotpEnterCodeBinding
import ru.brirolor.auth.presentation.base.BaseBindingFragment
import ru.brirolor.auth.presentation.common.EditorDoneListener
import ru.brirolor.auth.presentation.common.TextChangedWatcher
import ru.brirolor.auth.presentation.login.AuthError

internal class TotpEnterCodeFragment :
    BaseBindingFragment<RuKonturAuthFragmentTotpEnterCodeBinding>(),
    TotpEnterCodeView {

    /**
     * Set by the presenter binder's bind method; it is lateinit, so reading it before binding
     * throws.
     */
    @InjectPresenter
    internal lateinit var presenter: TotpEnterCodePresenter

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RuKonturAuthFragmentTotpEnterCodeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBar(binding.ruKonturAuthToolbar)
        setDisplayHomeAsUpEnabled()
        // The title is set to empty after setSupportActionBar, so the toolbar shows no title text.
        binding.ruKonturAuthToolbar.title = ""

        binding.ruKonturAuthBtnSubmitTotpCode.setOnClickListener {
            presenter.submitTotpCode()
        }

        with(binding.ruKonturAuthEtTotpCode) {
            addTextChangedListener(
                TextChangedWatcher { presenter.totpCode = it }
            )
            setOnEditorActionListener(
                EditorDoneListener(presenter::submitTotpCode)
            )
        }
    }

    /**
     * Throws NullPointerException if AuthScope.instance is unset; the presenter binder calls this
     * to get the presenter's dependencies.
     */
    fun requireAuthScope(): AuthScope = AuthScope.instance!!

    override fun setLoadingVisible(isVisible: Boolean) {
        binding.ruKonturAuthViewLoading.setVisible(isVisible)
    }

    override fun setCodeError(errorResId: Int?) {
        // A null id clears the field error, and a non-null id is resolved to its string.
        binding.ruKonturAuthTilTotpCode.error = errorResId?.let(::getString)
    }

    override fun setSubmitTotpCodeEnabled(isEnabled: Boolean) {
        binding.ruKonturAuthBtnSubmitTotpCode.setAccessible(isEnabled)
    }

    override fun setError(authError: AuthError) {
        showAuthErrorAlertDialog(
            context = requireContext(),
            error = authError
        )
    }
}
