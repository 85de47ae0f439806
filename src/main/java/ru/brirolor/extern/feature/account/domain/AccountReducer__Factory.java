/*
 * Creates an AccountReducer from the ScreensProvider resolved in the requesting scope. The scope
 * is passed through getTargetScope unchanged. The annotation checks all return false, so the
 * reducer is treated as unscoped and a new one is made on each call.
 */
package ru.brirolor.extern.feature.account.domain;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class AccountReducer__Factory implements Factory<ru.brirolor.extern.feature.account.domain.AccountReducer> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.feature.account.domain.AccountReducer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The ScreensProvider is the only dependency. If the scope cannot resolve it, the reducer is
    // never constructed.
    ru.brirolor.extern.common.navigation.ScreensProvider screensProvider = targetScope.getInstance(ru.brirolor.extern.common.navigation.ScreensProvider.class);
    ru.brirolor.extern.feature.account.domain.AccountReducer accountReducer = new ru.brirolor.extern.feature.account.domain.AccountReducer(screensProvider);
    return accountReducer;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
