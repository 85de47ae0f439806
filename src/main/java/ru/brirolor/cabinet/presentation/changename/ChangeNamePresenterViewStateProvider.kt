package ru.brirolor.cabinet.presentation.changename

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new `ChangeNameView$$State` to serve as ChangeNamePresenter's viewState.
 */
internal class `ChangeNamePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ChangeNameView$$State`()
}
