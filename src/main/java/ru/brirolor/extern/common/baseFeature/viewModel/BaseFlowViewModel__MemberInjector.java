/*
 * Fills the navigationStore and screensProvider fields of an existing BaseFlowViewModel from the
 * given scope. It does not create the view model, so those fields stay unset until inject runs.
 */
package ru.brirolor.extern.common.baseFeature.viewModel;

import ru.brirolor.extern.common.navigation.ScreensProvider;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseFlowViewModel__MemberInjector implements MemberInjector<BaseFlowViewModel> {
  @Override public void inject(BaseFlowViewModel target, Scope scope) {
    target.navigationStore = scope.getInstance(NavigationStore.class);
    target.screensProvider = scope.getInstance(ScreensProvider.class);
  }
}
