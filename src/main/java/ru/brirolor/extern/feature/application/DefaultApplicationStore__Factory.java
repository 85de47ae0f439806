/*
 * Creates a DefaultApplicationStore by resolving its reducer, the analytics store and the
 * navigation store from the requesting scope, in that order, and then calling the constructor. The
 * flag methods report no singleton or scope annotation, so Toothpick caches nothing and every
 * request gives a distinct store.
 */
package ru.brirolor.extern.feature.application;

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultApplicationStore__Factory implements Factory<DefaultApplicationStore> {
  @Override
  public DefaultApplicationStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unless the scope binds ApplicationReducer otherwise, this lookup goes through its own
    // factory, which in turn asks the same scope for a PinReducer.
    ApplicationReducer reducer = targetScope.getInstance(ApplicationReducer.class);
    AnalyticsCoreStore analyticsCoreStore = targetScope.getInstance(AnalyticsCoreStore.class);
    NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
    return new DefaultApplicationStore(reducer, analyticsCoreStore, navigationStore);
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
