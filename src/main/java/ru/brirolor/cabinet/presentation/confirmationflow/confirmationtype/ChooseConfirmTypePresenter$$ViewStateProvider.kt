/*
 * Gives Moxy a new ChooseConfirmTypeView$$State whenever ChooseConfirmTypePresenter needs a view
 * state.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmationtype

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChooseConfirmTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChooseConfirmTypeView$$State`()
    }
}
