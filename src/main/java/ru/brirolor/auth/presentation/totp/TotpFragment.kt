/*
 * Shows the push-confirmation step of the TOTP flow and turns its two taps into presenter work:
 * one resends the push, the other opens code entry. The TotpView methods only toggle views, fill
 * the expiration text or show an error dialog, and they use views from the binding inflated in
 * initBinding.
 */
package ru.brirolor.auth.presentation.totp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.brirolor.auth.presentation.extensions.setVisible
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.databinding.RuKonturAuthFragmentTotpBinding
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseBindingFragment
import ru.brirolor.extern.R

internal class TotpFragment : BaseBindingFragment<RuKonturAuthFragmentTotpBinding>(), TotpView {

    /**
     * Set by Moxy's binder, which builds the presenter from this fragment's arguments.
     */
    @InjectPresenter
    internal lateinit var presenter: TotpPresenter

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RuKonturAuthFragmentTotpBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBar(binding.ruKonturAuthToolbar)
        setDisplayHomeAsUpEnabled()
        binding.ruKonturAuthToolbar.title = ""
        binding.ruKonturAuthTvRepeatPush.setOnClickListener {
            presenter.sendPushAndSetAwaitingConfirmationState()
        }
        binding.ruKonturAuthTvEnterCode.setOnClickListener {
            // Going through the view state rather than the fragment queues the navigation even
            // when no view is attached, and the presenter's context value becomes the screen data.
            presenter.viewState.navigateTo(Screens.TotpEnterCode, presenter.context)
        }
    }

    override fun setError(@StringRes title: Int, @StringRes message: Int) {
        // Only a dismiss button is set, and its null listener just closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.ru_brirolor_auth_login_error_dialog_negative, null)
            .show()
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.ruKonturAuthFlLoading.setVisible(visible)
    }

    override fun setPushExpirationTime(seconds: Long) {
        // The Int copy of seconds picks the plural form and the Long fills its placeholder, so for
        // 30 the "30 seconds" phrase is put into the awaiting message.
        val baseInfo =
            getString(
                R.string.ru_brirolor_auth_totp_push_awaiting,
                resources.getQuantityString(
                    R.plurals.ru_brirolor_auth_login_totp_expire_seconds,
                    seconds.toInt(),
                    seconds
                )
            )
        binding.ruKonturAuthTvPushExpirationTime.text = baseInfo
    }

    override fun setPushExpirationTimerVisible(visible: Boolean) {
        binding.ruKonturAuthTvPushExpirationTime.setVisible(visible)
    }

    override fun setRepeatPushVisible(visible: Boolean) {
        binding.ruKonturAuthTvRepeatPush.setVisible(visible)
    }
}
