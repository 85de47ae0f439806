/*
 * Shows the TOTP ban screen: a countdown text while the ban lasts, and an enter button that
 * reopens the TOTP screen once the ban is over. The presenter drives the screen through
 * setBanExpiredTime and setEnterEnabled, and the fragment only formats text and toggles views. The
 * button sends its navigation back through the presenter's view state.
 */
package ru.brirolor.auth.presentation.totp.ban

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ru.brirolor.auth.presentation.extensions.setAccessible
import ru.brirolor.auth.presentation.extensions.setHidden
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.databinding.RuKonturAuthFragmentTotpBanBinding
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BaseBindingFragment
import ru.brirolor.extern.R

internal class TotpBanFragment : BaseBindingFragment<RuKonturAuthFragmentTotpBanBinding>(), TotpBanView {

    @Suppress("MemberVisibilityCanBePrivate")
    @InjectPresenter
    lateinit var presenter: TotpBanPresenter

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RuKonturAuthFragmentTotpBanBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBar(binding.ruKonturAuthToolbar)
        setDisplayHomeAsUpEnabled()
        // The title is cleared after the toolbar becomes the support action bar, so no screen
        // title is shown next to the up arrow.
        binding.ruKonturAuthToolbar.title = ""

        binding.ruKonturAuthBtnEnter.setOnClickListener {
            // Reuses the TOTP context carried inside the ban context and replaces this screen
            // instead of stacking on top of it. The call goes through viewState, so it is queued
            // as a one-shot command.
            presenter.viewState.navigateReplaceTo(Screens.Totp, presenter.context.totpContext)
        }
    }

    override fun setBanExpiredTime(seconds: Long) {
        // The plural form is picked from seconds.toInt() (for example 1 versus 5 seconds), while
        // the Long itself is the value formatted into the text.
        val time = resources.getQuantityString(
            /* id = */ R.plurals.ru_brirolor_auth_login_totp_expire_seconds,
            /* quantity = */ seconds.toInt(),
            /* ...formatArgs = */ seconds
        )

        // The formatted duration is then placed into the retry sentence that the text view shows.
        val text = getString(
            /* resId = */ R.string.ru_brirolor_auth_totp_ban_retry_after,
            /* ...formatArgs = */ time,
        )

        binding.ruKonturAuthTvBanExpiredTime.text = text
    }

    /**
     * One flag drives both views. With false, the countdown is visible and the button is not
     * accessible. With true, the countdown hides and the button becomes usable.
     */
    override fun setEnterEnabled(enabled: Boolean) {
        binding.ruKonturAuthTvBanExpiredTime.setHidden(enabled)
        binding.ruKonturAuthBtnEnter.setAccessible(enabled)
    }
}
