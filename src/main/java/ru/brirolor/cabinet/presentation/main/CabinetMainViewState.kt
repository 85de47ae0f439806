/*
 * Buffers calls meant for CabinetMainView so a Moxy presenter can issue them while no view is
 * attached. Each override wraps its arguments in a ViewCommand and records it in viewCommands. It
 * then forwards the call to every attached view and notifies the queue. When a view attaches
 * later, queued commands replay through each command's apply. The strategy named in each command
 * decides what survives: the latest value for screen state, or a single delivery for navigation
 * and messages.
 */
package ru.brirolor.cabinet.presentation.main

import androidx.annotation.StringRes

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.brirolor.cabinet.presentation.CabinetScreen
import ru.brirolor.cabinetcore.entity.UserInfo

// Code is generated. Do not modify!!!
class `CabinetMainView$$State` : MvpViewState<CabinetMainView>(), CabinetMainView {

    /**
     * The string tag identifies the command to its strategy. With AddToEndSingleStrategy a new
     * command replaces the older one, so a view reattaching after true then false sees only false.
     */
    inner class ChangeToggleStatusCommand(val isEnabled: Boolean) : ViewCommand<CabinetMainView>("changeToggleStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CabinetMainView) {
            mvpView.changeToggleStatus(isEnabled)
        }
    }
    /**
     * OneExecutionStateStrategy drops the command once a view has run it, so a reattaching view
     * does not navigate a second time.
     */
    inner class NavigateToCommand(val screen: CabinetScreen) : ViewCommand<CabinetMainView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CabinetMainView) {
            mvpView.navigateTo(screen)
        }
    }
    inner class SetProgressCommand(val isVisible: Boolean) : ViewCommand<CabinetMainView>("setProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CabinetMainView) {
            mvpView.setProgress(isVisible)
        }
    }
    inner class SetSecondFactorProgressCommand(val isVisible: Boolean) : ViewCommand<CabinetMainView>("setSecondFactorProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CabinetMainView) {
            mvpView.setSecondFactorProgress(isVisible)
        }
    }
    inner class SetUserInfoCommand(val userInfo: UserInfo) : ViewCommand<CabinetMainView>("setUserInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CabinetMainView) {
            mvpView.setUserInfo(userInfo)
        }
    }
    /**
     * Carries no arguments, so every copy is identical and the queue holds at most one.
     */
    inner class ShowErrorScreenCommand : ViewCommand<CabinetMainView>("showErrorScreen", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CabinetMainView) {
            mvpView.showErrorScreen()
        }
    }
    /**
     * resId is an Android string resource id, delivered once and then dropped from the queue.
     */
    inner class ShowMessageCommand(@StringRes val resId: Int) : ViewCommand<CabinetMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CabinetMainView) {
            mvpView.showMessage(resId)
        }
    }

    override fun changeToggleStatus(isEnabled: Boolean) {
        val command = ChangeToggleStatusCommand(isEnabled)
        // Queueing happens before the view check, so the command is kept even with no view
        // attached.
        viewCommands.beforeApply(command)

        // With no view the method stops here and afterApply is skipped, so a one-shot command
        // stays queued until a view runs it.
        if (hasNotView()) return

        views.forEach { it.changeToggleStatus(isEnabled) }

        // afterApply lets the strategy drop commands that must not replay again, such as one-shot
        // ones.
        viewCommands.afterApply(command)
    }

    override fun navigateTo(screen: CabinetScreen) {
        val command = NavigateToCommand(screen)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.navigateTo(screen) }

        viewCommands.afterApply(command)
    }

    override fun setProgress(isVisible: Boolean) {
        val command = SetProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setProgress(isVisible) }

        viewCommands.afterApply(command)
    }

    override fun setSecondFactorProgress(isVisible: Boolean) {
        val command = SetSecondFactorProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setSecondFactorProgress(isVisible) }

        viewCommands.afterApply(command)
    }

    override fun setUserInfo(userInfo: UserInfo) {
        val command = SetUserInfoCommand(userInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setUserInfo(userInfo) }

        viewCommands.afterApply(command)
    }

    override fun showErrorScreen() {
        val command = ShowErrorScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showErrorScreen() }

        viewCommands.afterApply(command)
    }

    override fun showMessage(@StringRes resId: Int) {
        val command = ShowMessageCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessage(resId) }

        viewCommands.afterApply(command)
    }

    /**
     * Comes from BaseView like navigateTo and showMessage, and its command is one-shot.
     */
    override fun navigateBack() {
        val command = NavigateBackCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateBack() }

        viewCommands.afterApply(command)
    }

    inner class NavigateBackCommand : ViewCommand<CabinetMainView>("navigateBack", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CabinetMainView) {
            mvpView.navigateBack()
        }
    }
}
