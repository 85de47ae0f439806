package ru.brirolor.pinlock.presentation.pin.alert

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AlertView : MvpView {

    /**
     * Runs once: a reattached view does not replay the logout.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun logout()

    /**
     * Показать, что выполнение длительной операции.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setProgress(loading: Boolean)
}
