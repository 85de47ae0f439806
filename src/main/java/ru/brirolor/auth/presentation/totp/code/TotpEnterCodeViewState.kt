/*
 * Moxy view state for the TOTP code screen. Each view method wraps its arguments in a ViewCommand,
 * hands it to viewCommands.beforeApply, calls the method on every attached view and then calls
 * afterApply. Commands are queued even while no view is attached, so a view that attaches later
 * has them replayed. Keyboard, navigation, message and error-dialog commands use
 * OneExecutionStateStrategy and are dropped after one delivery. Loading, submit-enabled and
 * field-error commands use AddToEndSingleStrategy, which keeps only the latest command of each
 * kind.
 */
package ru.brirolor.auth.presentation.totp.code

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.login.AuthError

/**
 * The presenter writes to this object as its viewState, so calls made while the screen is detached
 * are not lost.
 */
class `TotpEnterCodeView$$State` : MvpViewState<TotpEnterCodeView>(), TotpEnterCodeView {

    override fun hideKeyboard() {
        val command = HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy::class.java)
        // Queued before the attached-view check, so a hideKeyboard issued while detached still
        // runs once on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        // Reporting delivery lets the strategy remove one-shot commands from the queue.
        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.newRootScreen(screen)
        }

        viewCommands.afterApply(command)
    }

    override fun navigateTo(screen: Screens, data: Any?) {
        // data is untyped; the presenter passes a TotpBanContext here for the ban screen.
        val command = NavigateToCommand(screen, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.navigateTo(screen, data)
        }

        viewCommands.afterApply(command)
    }

    override fun setLoadingVisible(value: Boolean) {
        // If true and then false are set while detached, only false is replayed, since the
        // strategy keeps the last one.
        val command = SetLoadingVisibleCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLoadingVisible(value)
        }

        viewCommands.afterApply(command)
    }

    override fun setSubmitTotpCodeEnabled(value: Boolean) {
        val command = SetSubmitTotpCodeEnabledCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSubmitTotpCodeEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    override fun setCodeError(resId: Int?) {
        // A null resId clears the field error; the presenter sends null as each request starts.
        val command = SetCodeErrorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCodeError(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun setError(authError: AuthError) {
        // Once delivered, the dialog command is dropped, so reattaching does not show the same
        // error again.
        val command = SetErrorCommand(authError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setError(authError)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(messageRes: Int) {
        val command = ShowMessageCommand(messageRes)
        viewCommands.beforeApply(command)
        // Same order as above in shorter form: queue first, return when detached, deliver, then
        // report.
        if (hasNotView()) return

        views.forEach { it.showMessage(messageRes) }
        viewCommands.afterApply(command)
    }

    override fun navigateReplaceTo(screen: Screens, data: Any?) {
        val command = NavigateReplaceToCommand(screen, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateReplaceTo(screen, data) }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other commands, the tag and strategy are passed in by the caller.
     */
    inner class HideKeyboardCommand(tag: String, strategyType: Class<out StateStrategy>) :
        ViewCommand<TotpEnterCodeView>(tag, strategyType) {
        override fun apply(view: TotpEnterCodeView) {
            view.hideKeyboard()
        }
    }

    /**
     * Fields keep the arguments so the command can be applied to a view that attaches later.
     */
    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<TotpEnterCodeView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpEnterCodeView) {
            view.newRootScreen(screen)
        }
    }

    inner class NavigateToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<TotpEnterCodeView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpEnterCodeView) {
            view.navigateTo(screen, data)
        }
    }

    inner class SetLoadingVisibleCommand(val value: Boolean) :
        ViewCommand<TotpEnterCodeView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TotpEnterCodeView) {
            view.setLoadingVisible(value)
        }
    }

    inner class SetSubmitTotpCodeEnabledCommand(val value: Boolean) :
        ViewCommand<TotpEnterCodeView>("setSubmitTotpCodeEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TotpEnterCodeView) {
            view.setSubmitTotpCodeEnabled(value)
        }
    }

    /**
     * The nullable resId is stored as is, so a replayed clear also reaches a new view.
     */
    inner class SetCodeErrorCommand(val resId: Int?) :
        ViewCommand<TotpEnterCodeView>("setCodeError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TotpEnterCodeView) {
            view.setCodeError(resId)
        }
    }

    inner class SetErrorCommand(val authError: AuthError) :
        ViewCommand<TotpEnterCodeView>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpEnterCodeView) {
            view.setError(authError)
        }
    }

    inner class ShowMessageCommand(val messageRes: Int) :
        ViewCommand<TotpEnterCodeView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpEnterCodeView) {
            view.showMessage(messageRes)
        }
    }

    inner class NavigateReplaceToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<TotpEnterCodeView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TotpEnterCodeView) {
            view.navigateReplaceTo(screen, data)
        }
    }
}
