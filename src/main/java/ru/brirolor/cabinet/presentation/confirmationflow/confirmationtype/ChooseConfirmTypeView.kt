package ru.brirolor.cabinet.presentation.confirmationflow.confirmationtype

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.brirolor.cabinet.presentation.base.BaseView
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinetcore.entity.ConfirmationType

/**
 * State commands use AddToEndSingleStrategy, so Moxy keeps only the latest call of each method and
 * replays it when a view reattaches, e.g. after rotation. Navigation is executed only once.
 */
interface ChooseConfirmTypeView : BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgress(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showErrorScreen()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTypes(types: List<ConfirmationType>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToConfirmationScreen(confirmationType: ConfirmationType)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(parentFlow: ConfirmationParentFlow)

}
