package ru.brirolor.pinlock.presentation.pin.alert

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AlertView : MvpView {

    /**
     * SingleStateStrategy clears every queued command, so a reattached view replays only this
     * logout.
     */
    @StateStrategyType(value = SingleStateStrategy::class)
    fun logout()

    /**
     * Показать, что выполнение длительной операции.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setProgress(loading: Boolean)
}
