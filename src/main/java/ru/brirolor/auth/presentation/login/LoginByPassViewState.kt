/*
 * Moxy view-state proxy behind the presenter's viewState: each view method wraps its arguments in
 * a ViewCommand, records it with viewCommands.beforeApply, forwards the call to every attached
 * view, then calls afterApply. When no view is attached the method returns after beforeApply, so
 * the command waits in the queue and Moxy replays it on the next attach. The strategy of each
 * command decides what stays queued: AddToEndSingleStrategy keeps only the latest command with the
 * same tag for reattaching views, while OneExecutionStateStrategy drops a command once it has run.
 */
package ru.brirolor.auth.presentation.login

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.brirolor.auth.presentation.Screens

// Moxy looks this class up by the "$$State" suffix of the view name
class `LoginByPassView$$State` : MvpViewState<LoginByPassView>(), LoginByPassView {

    override fun hideKeyboard() {
        // Tag and strategy are passed in here, whereas most other commands fix them inside their
        // class.
        val command = HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy::class.java)
        // beforeApply comes first so the command is queued even with no view, and so an
        // AddToEndSingle command replaces the earlier one with its tag.
        viewCommands.beforeApply(command)

        // With no view, afterApply is skipped; a one-shot command then stays queued until a view
        // attaches and runs it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        // afterApply lets the strategy remove a one-shot command once the attached views have
        // handled it.
        viewCommands.afterApply(command)
    }

    override fun navigateTo(screen: Screens, data: Any?) {
        // Navigation runs once; a view recreated after navigating does not navigate again.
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

    override fun setAuthorizationEnabled(value: Boolean) {
        // After setCredentials toggles true, false, true, only the final true is kept, so a
        // reattached view gets just that.
        val command = SetAuthorizationEnabledCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAuthorizationEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    override fun setAutofillEnabled(value: Boolean) {
        val command = SetAutofillEnabledCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setAutofillEnabled(value)
        }

        viewCommands.afterApply(command)
    }

    override fun setError(authError: AuthError) {
        // Runs once, so an error already shown is not replayed on reattach.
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

    override fun setLoadingVisible(value: Boolean) {
        // Loading true followed by false leaves only false queued, so a view attached after the
        // request ends shows no spinner.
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

    override fun showMessage(resId: Int) {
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

    /**
     * One-shot: once the dialog has been shown, a reattached view does not get it again.
     */
    override fun showUnknownFactorDialog() {
        val command = ShowUnknownFactorDialogCommand(
            "showUnknownFactorDialog",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUnknownFactorDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun newRootScreen(screen: Screens) {
        val command = NewRootScreenCommand(screen)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.newRootScreen(screen) }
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
     * Each inner command stores the call's arguments so apply can replay the call on a view
     * attached later.
     */
    inner class HideKeyboardCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<LoginByPassView>(tag, strategy) {
        override fun apply(view: LoginByPassView) {
            view.hideKeyboard()
        }
    }

    inner class NavigateToCommand(
        val screen: Screens,
        val data: Any?
    ) : ViewCommand<LoginByPassView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.navigateTo(screen, data)
        }
    }

    /**
     * The tag "setAuthorizationEnabled" is what AddToEndSingleStrategy matches when replacing the
     * previous enabled state.
     */
    inner class SetAuthorizationEnabledCommand(
        val value: Boolean
    ) : ViewCommand<LoginByPassView>("setAuthorizationEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.setAuthorizationEnabled(value)
        }
    }

    inner class SetAutofillEnabledCommand(
        val value: Boolean
    ) : ViewCommand<LoginByPassView>("setAutofillEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.setAutofillEnabled(value)
        }
    }

    inner class SetErrorCommand(
        val authError: AuthError
    ) : ViewCommand<LoginByPassView>("setError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.setError(authError)
        }
    }

    /**
     * Shares the replace-by-tag behaviour, so only the newest loading state survives.
     */
    inner class SetLoadingVisibleCommand(
        val value: Boolean
    ) : ViewCommand<LoginByPassView>("setLoadingVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.setLoadingVisible(value)
        }
    }

    inner class ShowMessageCommand(
        val resId: Int
    ) : ViewCommand<LoginByPassView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.showMessage(resId)
        }
    }

    inner class ShowUnknownFactorDialogCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<LoginByPassView>(tag, strategy) {
        override fun apply(view: LoginByPassView) {
            view.showUnknownFactorDialog()
        }
    }

    inner class NewRootScreenCommand(val screen: Screens) :
        ViewCommand<LoginByPassView>("newRootScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.newRootScreen(screen)
        }
    }

    /**
     * Carries screen and data like NavigateToCommand and likewise runs only once.
     */
    inner class NavigateReplaceToCommand(val screen: Screens, val data: Any?) :
        ViewCommand<LoginByPassView>("navigateReplaceTo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginByPassView) {
            view.navigateReplaceTo(screen, data)
        }
    }
}
