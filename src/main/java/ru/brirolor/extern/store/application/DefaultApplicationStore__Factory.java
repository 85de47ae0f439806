/*
 * Builds a DefaultApplicationStore from an ApplicationReducer, an AnalyticsCoreStore and a
 * NavigationStore resolved in the calling Toothpick scope. Because the reducer is itself resolved
 * through the scope, asking for this store can in turn run the ApplicationReducer factory and its
 * PinReducer lookup.
 */
package ru.brirolor.extern.store.application;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultApplicationStore__Factory implements Factory<DefaultApplicationStore> {

  @Override public DefaultApplicationStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If ApplicationReducer is bound through its unscoped factory, this lookup yields a fresh
    // reducer for each store built.
    ru.brirolor.extern.store.application.ApplicationReducer applicationReducer = (ru.brirolor.extern.store.application.ApplicationReducer) targetScope.getInstance(ru.brirolor.extern.store.application.ApplicationReducer.class);
    ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore analyticsCoreStore = (ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore) targetScope.getInstance(ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore = (ru.brirolor.extern.common.navigation.domain.store.NavigationStore) targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    DefaultApplicationStore defaultApplicationStore = new DefaultApplicationStore(applicationReducer, analyticsCoreStore, navigationStore);
    return defaultApplicationStore;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * false means the factory is not tied to an annotated scope, so the store can be created in
   * whichever scope asks.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
