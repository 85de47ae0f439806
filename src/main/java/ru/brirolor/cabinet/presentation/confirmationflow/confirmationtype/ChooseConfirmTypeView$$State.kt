/*
 * Moxy view state for ChooseConfirmTypeView. Each view method wraps its arguments in a command,
 * records it in viewCommands, then forwards the call to every attached view. The command's
 * strategy decides what is kept for views that attach later: AddToEndSingle keeps only the latest
 * command with that name, and OneExecution drops the command once it has run. So progress, error
 * screen, types and title survive a view's recreation, while navigation and messages are not
 * replayed.
 */
package ru.brirolor.cabinet.presentation.confirmationflow.confirmationtype

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.cabinet.presentation.CabinetScreen
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinetcore.entity.ConfirmationType

/**
 * Вью-стейт для [ChooseConfirmTypeView]
 */
class `ChooseConfirmTypeView$$State` : MvpViewState<ChooseConfirmTypeView>(), ChooseConfirmTypeView {

    override fun setProgress(isVisible: Boolean) {
        val command = SetProgressCommand(isVisible)
        // Recording the command before anything else means a call made while no view is attached
        // still reaches views that attach later.
        viewCommands.beforeApply(command)
        // With no view attached, the command waits in viewCommands and afterApply is skipped. A
        // OneExecution command therefore stays queued until a view attaches and runs it.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the same call.
        views.forEach { view ->
            view.setProgress(isVisible)
        }
        // afterApply lets the strategy finish. OneExecution removes the command here, so it is not
        // replayed to the next view.
        viewCommands.afterApply(command)
    }

    override fun showErrorScreen() {
        val command = ShowErrorScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showErrorScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun setTypes(types: List<ConfirmationType>) {
        val command = SetTypesCommand(types)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setTypes(types)
        }
        viewCommands.afterApply(command)
    }

    override fun navigateToConfirmationScreen(confirmationType: ConfirmationType) {
        val command = NavigateToConfirmationScreenCommand(confirmationType)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.navigateToConfirmationScreen(confirmationType)
        }
        viewCommands.afterApply(command)
    }

    override fun setTitle(parentFlow: ConfirmationParentFlow) {
        val command = SetTitleCommand(parentFlow)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setTitle(parentFlow)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(messageRes: Int) {
        val command = ShowMessageCommand(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMessage(messageRes)
        }
        viewCommands.afterApply(command)
    }

    override fun navigateTo(screen: CabinetScreen) {
        val command = NavigateToCommand(screen)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.navigateTo(screen)
        }
        viewCommands.afterApply(command)
    }

    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.navigateBack()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle matches on the tag "setProgress". For example, setProgress(true) then
     * setProgress(false) with no view attached leaves only setProgress(false) to replay.
     */
    inner class SetProgressCommand(val isVisible: Boolean) :
        ViewCommand<ChooseConfirmTypeView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseConfirmTypeView) {
            view.setProgress(isVisible)
        }
    }

    /**
     * Kept under AddToEndSingle, so the error screen reappears on a recreated view until another
     * showErrorScreen call replaces it.
     */
    inner class ShowErrorScreenCommand() :
        ViewCommand<ChooseConfirmTypeView>("showErrorScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseConfirmTypeView) {
            view.showErrorScreen()
        }
    }

    inner class SetTypesCommand(val types: List<ConfirmationType>) :
        ViewCommand<ChooseConfirmTypeView>("setTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseConfirmTypeView) {
            view.setTypes(types)
        }
    }

    /**
     * One-shot: a held navigation runs on the next attached view and is then removed, so a
     * recreated view does not navigate twice.
     */
    inner class NavigateToConfirmationScreenCommand(val confirmationType: ConfirmationType) :
        ViewCommand<ChooseConfirmTypeView>("navigateToConfirmationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseConfirmTypeView) {
            view.navigateToConfirmationScreen(confirmationType)
        }
    }

    inner class SetTitleCommand(val parentFlow: ConfirmationParentFlow) :
        ViewCommand<ChooseConfirmTypeView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseConfirmTypeView) {
            view.setTitle(parentFlow)
        }
    }

    /**
     * One-shot, so a recreated view does not show the message again.
     */
    inner class ShowMessageCommand(val messageRes: Int) :
        ViewCommand<ChooseConfirmTypeView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseConfirmTypeView) {
            view.showMessage(messageRes)
        }
    }

    inner class NavigateToCommand(val screen: CabinetScreen) :
        ViewCommand<ChooseConfirmTypeView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseConfirmTypeView) {
            view.navigateTo(screen)
        }
    }

    inner class NavigateBackCommand() :
        ViewCommand<ChooseConfirmTypeView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChooseConfirmTypeView) {
            view.navigateBack()
        }
    }
}
