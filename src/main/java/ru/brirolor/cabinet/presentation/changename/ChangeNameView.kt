/*
 * Declares the name-editing screen contract on top of BaseView: a progress toggle and a
 * wrong-format signal, each replayed as its latest call.
 */
package ru.brirolor.cabinet.presentation.changename

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.brirolor.cabinet.presentation.base.BaseView

interface ChangeNameView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgress(isProgressVisible: Boolean)
    
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun handleWrongFormat()
}
