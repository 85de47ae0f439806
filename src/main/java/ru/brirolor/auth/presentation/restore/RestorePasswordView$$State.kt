/*
 * Records each RestorePasswordView call as a command object and forwards it to the attached views.
 * Every override follows the same sequence: build the command, hand it to viewCommands.beforeApply
 * so its strategy can queue it, return early if no view is attached, otherwise call every attached
 * view, then call afterApply. Commands kept in the queue are replayed onto a view when it
 * attaches, which is how screen state survives view recreation. AddToEndSingleStrategy keeps only
 * the latest command per tag. OneExecutionStateStrategy drops a command once it has been applied,
 * so one-shot actions are not repeated.
 */
package ru.brirolor.auth.presentation.restore

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.login.AuthError

class `RestorePasswordView$$State` : MvpViewState<RestorePasswordView>(), RestorePasswordView {
    override fun setBackNavigationEnabled(enabled: Boolean) {
        val command = SetBackNavigationEnabledCommand(enabled)
        // beforeApply must run before the view check so the command is stored even with no view
        // attached and can be replayed later.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setBackNavigationEnabled(enabled)
        }
        // afterApply lets the strategy prune the queue once the views have run the command; the
        // early return skips it, so a one-shot command stays queued until a view receives it.
        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // Unlike the other methods, the tag and strategy are passed in here instead of being fixed
        // inside the command class.
        val command = HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideKeyboard()
        }
        viewCommands.afterApply(command)
    }

    override fun navigateTo(screen: Screens, data: Any?) {
        // Navigation is one-shot: a view that attaches later runs it once, and a recreated view
        // does not navigate again.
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

    override fun setEmailError(errorTextRes: Int?) {
        // A null resource id clears the field error; the presenter sends null when a restore
        // starts.
        val command = SetEmailErrorCommand(errorTextRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setEmailError(errorTextRes)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessage(resId: Int) {
        // One-shot, so a message is not shown again after the view is recreated.
        val command = ShowMessageCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMessage(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun setError(authError: AuthError) {
        // One-shot like showMessage, so a restore error is shown once rather than on every
        // reattach.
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

    override fun setLoadingVisible(visible: Boolean) {
        // Single per tag, so a reattached view gets only the latest visibility; e.g. true then
        // false replays just false.
        val command = SetLoadingVisibleCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLoadingVisible(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun setRestoreEnabled(enabled: Boolean) {
        // Each email change adds one of these, and only the latest survives in the queue.
        val command = SetRestoreEnabledCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setRestoreEnabled(enabled)
        }
        viewCommands.afterApply(command)
    }

    override fun showPasswordRestoredSuccess(email: String) {
        // Kept in the queue, so a recreated view shows the success state for the same email again.
        val command = ShowPasswordRestoredSuccessCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPasswordRestoredSuccess(email)
        }
        viewCommands.afterApply(command)
    }

    override fun navigateReplaceTo(screen: Screens, data: Any?) {
        val command = NavigateReplaceToCommand(screen, data)
        viewCommands.beforeApply(command)
        // Same sequence as the other methods, written with forEach.
        if (hasNotView()) return

        views.forEach { it.navigateReplaceTo(screen, data) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps the arguments of its call so apply can repeat that call on a view that
     * attaches later.
     */
    inner class SetBackNavigationEnabledCommand(value: Boolean) :
        ViewCommand<RestorePasswordView>("setBackNavigationEnabled", AddToEndSingleStrategy::class.java) {
        val value: Boolean

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setBackNavigationEnabled(value)
        }

        /**
         * The init block copies the constructor argument into the field that apply reads.
         */
        init {
            this.value = value
        }
    }

    /**
     * Holds no arguments, so replaying it just calls hideKeyboard again.
     */
    inner class HideKeyboardCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestorePasswordView>(tag, strategy) {
        override fun apply(mvpView: RestorePasswordView) {
            mvpView.hideKeyboard()
        }
    }

    inner class NavigateToCommand(screen: Screens, data: Any?) :
        ViewCommand<RestorePasswordView>("navigateTo", OneExecutionStateStrategy::class.java) {
        val screen: Screens
        val data: Any?

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.navigateTo(screen, data)
        }

        init {
            this.screen = screen
            this.data = data
        }
    }

    inner class NewRootScreenCommand(screen: Screens) :
        ViewCommand<RestorePasswordView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        val screen: Screens

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.newRootScreen(screen)
        }

        init {
            this.screen = screen
        }
    }

    inner class SetEmailErrorCommand(resId: Int?) :
        ViewCommand<RestorePasswordView>("setEmailError", AddToEndSingleStrategy::class.java) {
        val resId: Int?

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setEmailError(resId)
        }

        init {
            this.resId = resId
        }
    }

    inner class ShowMessageCommand(resId: Int) :
        ViewCommand<RestorePasswordView>("showMessage", OneExecutionStateStrategy::class.java) {
        val resId: Int

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showMessage(resId)
        }

        init {
            this.resId = resId
        }
    }

    inner class SetErrorCommand(authError: AuthError) :
        ViewCommand<RestorePasswordView>("setError", OneExecutionStateStrategy::class.java) {
        val authError: AuthError

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setError(authError)
        }

        init {
            this.authError = authError
        }
    }

    inner class SetLoadingVisibleCommand(value: Boolean) :
        ViewCommand<RestorePasswordView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        val value: Boolean

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setLoadingVisible(value)
        }

        init {
            this.value = value
        }
    }

    inner class SetRestoreEnabledCommand(value: Boolean) :
        ViewCommand<RestorePasswordView>("setRestoreEnabled", AddToEndSingleStrategy::class.java) {
        val value: Boolean

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.setRestoreEnabled(value)
        }

        init {
            this.value = value
        }
    }

    inner class ShowPasswordRestoredSuccessCommand(email: String) :
        ViewCommand<RestorePasswordView>("showPasswordRestoredSuccess", AddToEndSingleStrategy::class.java) {
        val email: String

        override fun apply(mvpView: RestorePasswordView) {
            mvpView.showPasswordRestoredSuccess(email)
        }

        init {
            this.email = email
        }
    }

    /**
     * Declares its fields in the constructor; otherwise behaves like NavigateToCommand but calls
     * navigateReplaceTo.
     */
    inner class NavigateReplaceToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<RestorePasswordView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RestorePasswordView) {
            view.navigateReplaceTo(screen, data)
        }
    }
}
