/*
 * Gives Moxy the view-state object for CabinetPresenter, a new CabinetView$$State on each call.
 */
package ru.brirolor.cabinet.presentation;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings("ALL" ) public class CabinetPresenter$$ViewStateProvider extends ViewStateProvider {
  public CabinetPresenter$$ViewStateProvider() {
  }

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new CabinetView$$State();
  }
}
