/*
 * Stands between the presenter and any attached CabinetView. Each call wraps its arguments in a
 * command, queues it, and forwards it to every attached view. When no view is attached, the
 * command stays queued so Moxy can replay it later. Every command uses OneExecutionStateStrategy,
 * so it is delivered once and is not repeated when a view attaches again.
 */
package ru.brirolor.cabinet.presentation;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

@SuppressWarnings("ALL" ) public class CabinetView$$State extends MvpViewState<CabinetView> implements CabinetView {
  @Override
  public void navigateTo(CabinetScreen screen) {
    NavigateToCommand navigateToCommand = new NavigateToCommand(screen);
    // Queues the command first so it survives if no view is attached at this point.
    viewCommands.beforeApply(navigateToCommand);
    // With no view attached, the early return skips afterApply, so the command stays queued and is
    // applied to the next view that attaches.
    if(hasNotView()) {
      return;
    }

    for(CabinetView view : views) {
      view.navigateTo(screen);
    }
    // Under OneExecutionStateStrategy, afterApply removes the command that was just delivered, so
    // a recreated view does not navigate again.
    viewCommands.afterApply(navigateToCommand);
  }

  @Override
  public void navigateBack() {
    NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
    viewCommands.beforeApply(navigateBackCommand);
    if(hasNotView()) {
      return;
    }

    for(CabinetView view : views) {
      view.navigateBack();
    }
    viewCommands.afterApply(navigateBackCommand);
  }

  @Override
  public void showMessage(int resId) {
    ShowMessageCommand showMessageCommand = new ShowMessageCommand(resId);
    viewCommands.beforeApply(showMessageCommand);
    if(hasNotView()) {
      return;
    }

    for(CabinetView view : views) {
      view.showMessage(resId);
    }
    viewCommands.afterApply(showMessageCommand);
  }

  @SuppressWarnings("ALL" ) public class NavigateToCommand extends ViewCommand<CabinetView> {
    public final CabinetScreen screen;

    NavigateToCommand(CabinetScreen screen) {
      // The string is the command tag. The strategy class decides how the command is kept in the
      // queue before and after it is applied.
      super("navigateTo", OneExecutionStateStrategy.class);
      this.screen = screen;
    }

    @Override
    public void apply(CabinetView mvpView) {
      mvpView.navigateTo(screen);
    }
  }

  @SuppressWarnings("ALL" ) public class NavigateBackCommand extends ViewCommand<CabinetView> {
    NavigateBackCommand() {
      super("navigateBack", OneExecutionStateStrategy.class);
    }

    @Override
    public void apply(CabinetView mvpView) {
      mvpView.navigateBack();
    }
  }

  @SuppressWarnings("ALL" ) public class ShowMessageCommand extends ViewCommand<CabinetView> {
    public final int resId;

    /**
     * Only the int resource id is stored, so applying the command later resolves the text in the
     * view.
     */
    ShowMessageCommand(int resId) {
      super("showMessage", OneExecutionStateStrategy.class);
      this.resId = resId;
    }

    @Override
    public void apply(CabinetView mvpView) {
      mvpView.showMessage(resId);
    }
  }
}
