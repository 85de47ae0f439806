package ru.brirolor.auth.presentation.totp.ban

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
internal class `TotpBanPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies the command-recording state that the presenter uses as viewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `TotpBanView$$State`()
}
