package ru.brirolor.auth.presentation.phone.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `LoginByPhonePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a new state on every call, so no recorded commands are shared between states.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `LoginByPhoneView$$State`()
}
