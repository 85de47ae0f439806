/*
 * Shows the first screen of the auth flow, which offers login by password, login by phone and a
 * help link according to what the presenter holds. When the view is created it reads the
 * presenter's modes and help callback, turns them into three flags and sends them through the
 * presenter's view state, which then calls setModesAvailable here. Button clicks also go through
 * the view state instead of acting directly, so Moxy strategies queue navigation and help and
 * deliver them to whichever view is attached.
 */
package ru.brirolor.auth.presentation.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.brirolor.auth.presentation.extensions.setVisible
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.config.AuthHelpCallback
import ru.brirolor.auth.config.AuthMode
import ru.brirolor.auth.databinding.RuKonturAuthFragmentAuthBinding
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseBindingFragment

internal class AuthFragment : BaseBindingFragment<RuKonturAuthFragmentAuthBinding>(), AuthView {

    // Инициализируется в методе bind класса AuthFragment$$PresentersBinder
    @InjectPresenter
    lateinit var presenter: AuthPresenter

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        RuKonturAuthFragmentAuthBinding.inflate(inflater, container, false)

    /**
     * Reached through the view state, so this also runs when a stored command is replayed on a
     * reattached view; setOnClickListener replaces the earlier listeners instead of stacking them.
     */
    override fun setModesAvailable(isLoginEmailOn: Boolean, isLoginPhoneOn: Boolean, isHelpOn: Boolean) {
        binding.run {
            ruKonturAuthBtnPassword.setVisible(isLoginEmailOn)
            ruKonturAuthBtnPhone.setVisible(isLoginPhoneOn)
            ruKonturAuthLlHelpContainer.setVisible(isHelpOn)

            ruKonturAuthBtnPassword.setOnClickListener {
                presenter.viewState.navigateTo(Screens.LoginByPassword, null)
            }
            ruKonturAuthBtnPhone.setOnClickListener {
                presenter.viewState.navigateTo(Screens.LoginByPhone, null)
            }
            ruKonturAuthBtnHelp.setOnClickListener {
                presenter.viewState.onHelpClicked(presenter.helpCallback)
            }
        }
    }

    override fun onHelpClicked(callback: AuthHelpCallback?) {
        // Nothing happens if the fragment is not attached to an activity or if no help callback
        // was configured.
        activity?.let { activity -> callback?.onHelpClicked(activity) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.run {
            val isLoginEmailMode = AuthMode.LoginEmail in modes
            val isLoginPhoneMode = AuthMode.LoginPhone in modes
            // Help is offered only when a callback exists, and an empty modes set hides both login
            // buttons.
            val isHelpMode = helpCallback != null

            viewState.setModesAvailable(isLoginEmailMode, isLoginPhoneMode, isHelpMode)
        }
    }
}
