/*
 * On its first view attach, opens the cabinet main screen through the view state.
 */
package ru.brirolor.cabinet.presentation

import moxy.InjectViewState
import ru.brirolor.cabinet.presentation.base.BasePresenter

@InjectViewState
class CabinetPresenter : BasePresenter<CabinetView>() {

    /**
     * This runs only for the first view attached, so recreating the view does not navigate again.
     */
    override fun onFirstViewAttach() {
        viewState.navigateTo(Screens.CabinetMainScreen)
    }
}
