/*
 * Gives Moxy a new AlertView$$State on each call, which AlertPresenter uses as its viewState to
 * send commands to the view.
 */
package ru.brirolor.pinlock.presentation.pin.alert

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// generated on compile time by moxy-compiler
internal class `AlertPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `AlertView$$State`()

}
