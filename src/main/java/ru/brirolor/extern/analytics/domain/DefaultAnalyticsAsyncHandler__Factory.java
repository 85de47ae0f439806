/*
 * Supplies Toothpick with a DefaultAnalyticsAsyncHandler wired to the analytics core store and the
 * Analytics service, both looked up in the caller's scope. Every annotation flag is false, so the
 * injector is not told to cache the result and each call builds a separate handler.
 */
package ru.brirolor.extern.analytics.domain;

import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultAnalyticsAsyncHandler__Factory implements Factory<DefaultAnalyticsAsyncHandler> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public DefaultAnalyticsAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups finish before the constructor runs, so if either one fails, no handler is
    // constructed.
    AnalyticsCoreStore analyticsCoreStore = targetScope.getInstance(AnalyticsCoreStore.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    return new DefaultAnalyticsAsyncHandler(analyticsCoreStore, analytics);
  }
}
