/*
 * Records ChangeNameView calls as commands so the presenter can call the view whether or not one
 * is attached. Each override builds a command, lets its strategy update the viewCommands queue in
 * beforeApply, forwards the call to every attached view, then calls afterApply. Commands still
 * queued are replayed through apply when a view attaches, so each method's strategy decides what
 * survives a detach.
 */
package ru.brirolor.cabinet.presentation.changename

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy
import ru.brirolor.cabinet.presentation.CabinetScreen

class `ChangeNameView$$State` : MvpViewState<ChangeNameView>(), ChangeNameView {
    
    /**
     * With OneExecutionStateStrategy the command is queued in beforeApply and removed in
     * afterApply, so with no view it waits and runs once on the next attach.
     */
    override fun navigateBack() {
        val command = NavigateBackCommand("navigateBack", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        
        // Returning here skips afterApply, which is what keeps an undelivered command queued for
        // replay.
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.navigateBack()
        }
        
        viewCommands.afterApply(command)
    }
    
    /**
     * AddToEndSingleStrategy drops the earlier command with the same tag, so after
     * setProgress(true) then setProgress(false) only false is replayed.
     */
    override fun setProgress(isProgressVisible: Boolean) {
        val command = SetProgressCommand(isProgressVisible)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.setProgress(isProgressVisible)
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
     * Unlike showMessage, this stays queued under AddToEndSingleStrategy and is replayed on every
     * later attach.
     */
    override fun handleWrongFormat() {
        val command =
            HandleWrongFormatCommand("handleWrongFormat", AddToEndSingleStrategy::class.java)
        viewCommands.beforeApply(command)
        
        if (hasNotView()) {
            return
        }
        
        for (view in views) {
            view.handleWrongFormat()
        }
        
        viewCommands.afterApply(command)
    }
    
    inner class ShowMessageCommand(val resId: Int) :
        ViewCommand<ChangeNameView>("showMessage", OneExecutionStateStrategy::class.java) {
        
        override fun apply(view: ChangeNameView) {
            view.showMessage(resId)
        }
    }
    
    inner class NavigateBackCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeNameView>(tag, strategy) {
        
        override fun apply(view: ChangeNameView) {
            view.navigateBack()
        }
    }
    
    inner class SetProgressCommand(val isProgressVisible: Boolean) :
        ViewCommand<ChangeNameView>("setProgress", AddToEndSingleStrategy::class.java) {
        
        override fun apply(view: ChangeNameView) {
            view.setProgress(isProgressVisible)
        }
    }
    
    inner class HandleWrongFormatCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeNameView>(tag, strategy) {
        
        override fun apply(view: ChangeNameView) {
            view.handleWrongFormat()
        }
    }

    /**
     * afterApply comes last so the one-shot navigation leaves the queue only after the attached
     * views have received it.
     */
    override fun navigateTo(screen: CabinetScreen) {
        val command = NavigateToCommand(screen)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.navigateTo(screen) }

        viewCommands.afterApply(command)
    }

    inner class NavigateToCommand(val screen: CabinetScreen) :
        ViewCommand<ChangeNameView>("navigateTo", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ChangeNameView) {
            mvpView.navigateTo(screen)
        }
    }
}
