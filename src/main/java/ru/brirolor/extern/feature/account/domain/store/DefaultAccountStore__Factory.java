/*
 * Creates a DefaultAccountStore from four collaborators looked up in the requesting scope: the
 * reducer, the analytics store, the navigation store and a StateKeeper. Lookups run in the
 * constructor's argument order, and if any one throws, no store is built. With every annotation
 * flag false, Toothpick neither caches the store nor pins it to a scope, so two requests yield two
 * separate stores.
 */
package ru.brirolor.extern.feature.account.domain.store;

import com.arkivanov.essenty.statekeeper.StateKeeper;

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.feature.account.domain.AccountReducer;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultAccountStore__Factory implements Factory<DefaultAccountStore> {
  @Override
  public DefaultAccountStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AccountReducer accountReducer = targetScope.getInstance(AccountReducer.class);
    AnalyticsCoreStore analyticsCoreStore = targetScope.getInstance(AnalyticsCoreStore.class);
    NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
    // The StateKeeper is only taken from the scope, never created here, so the scope or an
    // ancestor must be able to supply one.
    StateKeeper stateKeeper = targetScope.getInstance(StateKeeper.class);
    return new DefaultAccountStore(accountReducer, analyticsCoreStore, navigationStore, stateKeeper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
