/*
 * Shows the screen for a refused push confirmation and passes its two taps, sending the push again
 * and switching to code entry, to the presenter that Moxy injects. The toolbar becomes the action
 * bar, with an up button and an empty title.
 */
package ru.brirolor.auth.presentation.totp.refuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.presenter.InjectPresenter
import ru.brirolor.auth.databinding.RuKonturAuthFragmentTotpRefuseBinding
import ru.brirolor.auth.presentation.base.BaseBindingFragment

class TotpRefuseFragment : BaseBindingFragment<RuKonturAuthFragmentTotpRefuseBinding>(), TotpRefuseView {

    @InjectPresenter
    lateinit var presenter: TotpRefusePresenter

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RuKonturAuthFragmentTotpRefuseBinding {
        // The view is inflated without attaching, since attachToParent is false. The container
        // only supplies layout parameters.
        return RuKonturAuthFragmentTotpRefuseBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ruKonturAuthBtnRepeatPush.setOnClickListener { presenter.onPushSendAgainClicked() }
            ruKonturAuthTvEnterCode.setOnClickListener { presenter.onEnterCodeClicked() }
        }

        setSupportActionBar(binding.ruKonturAuthToolbar)
        setDisplayHomeAsUpEnabled()
        binding.ruKonturAuthToolbar.title = ""
    }
}
