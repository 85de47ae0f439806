/*
 * Supplies the view state for CabinetMainPresenter by returning a new `CabinetMainView$$State` on
 * each call.
 */
package ru.brirolor.cabinet.presentation.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CabinetMainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CabinetMainView$$State`()
    }
}
