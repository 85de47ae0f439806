/*
 * Navigation commands shared by the views. The one-execution strategy delivers each command to the
 * view once and does not replay it when the view reattaches.
 */
package ru.brirolor.pinlock.presentation.base

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateBack()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateHome()
}
