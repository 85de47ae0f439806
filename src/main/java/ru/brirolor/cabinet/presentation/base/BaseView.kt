/*
 * Commands a presenter can send to every screen. Each is marked one-execution in Moxy, so it runs
 * once and is not replayed when a view re-attaches.
 */
package ru.brirolor.cabinet.presentation.base

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.cabinet.presentation.CabinetScreen

interface BaseView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(@StringRes messageRes: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateTo(screen: CabinetScreen)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateBack()
}
