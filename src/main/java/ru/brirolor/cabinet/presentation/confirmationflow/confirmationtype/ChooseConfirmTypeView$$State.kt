package ru.brirolor.cabinet.presentation.confirmationflow.confirmationtype

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

import ru.brirolor.cabinet.presentation.CabinetScreen
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinetcore.entity.ConfirmationType

/**
 * Вью-стейт для [ChooseConfirmTypeView]: each call is recorded as a command with the strategy its
 * method declares, then run on the attached views.
 */
class `ChooseConfirmTypeView$$State` : MvpViewState<ChooseConfirmTypeView>(), ChooseConfirmTypeView {

    private fun apply(command: ViewCommand<ChooseConfirmTypeView>) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { command.apply(it) }

        viewCommands.afterApply(command)
    }

    override fun setProgress(isVisible: Boolean) =
        apply(Command("setProgress", AddToEndSingleStrategy::class.java) { it.setProgress(isVisible) })

    override fun showErrorScreen() =
        apply(Command("showErrorScreen", AddToEndSingleStrategy::class.java) { it.showErrorScreen() })

    override fun setTypes(types: List<ConfirmationType>) =
        apply(Command("setTypes", AddToEndSingleStrategy::class.java) { it.setTypes(types) })

    override fun navigateToConfirmationScreen(confirmationType: ConfirmationType) =
        apply(Command("navigateToConfirmationScreen", AddToEndSingleStrategy::class.java) {
            it.navigateToConfirmationScreen(confirmationType)
        })

    override fun setTitle(parentFlow: ConfirmationParentFlow) =
        apply(Command("setTitle", AddToEndSingleStrategy::class.java) { it.setTitle(parentFlow) })

    override fun showMessage(messageRes: Int) =
        apply(Command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(messageRes) })

    override fun navigateTo(screen: CabinetScreen) =
        apply(Command("navigateTo", OneExecutionStateStrategy::class.java) { it.navigateTo(screen) })

    override fun navigateBack() =
        apply(Command("navigateBack", OneExecutionStateStrategy::class.java) { it.navigateBack() })

    class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val call: (ChooseConfirmTypeView) -> Unit
    ) : ViewCommand<ChooseConfirmTypeView>(tag, strategy) {
        override fun apply(mvpView: ChooseConfirmTypeView) = call(mvpView)
    }
}
