/*
 * Produces a DefaultAnalyticsAsyncHandler wired to the CoreStore and the Analytics instance
 * available in the caller's scope. getTargetScope returns that scope unchanged, and no singleton,
 * releasable or scope flag is set, so the factory keeps nothing between calls and builds a new
 * handler each time.
 */
package ru.brirolor.extern.store.base;

import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.store.CoreStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DefaultAnalyticsAsyncHandler}
 */
public final class DefaultAnalyticsAsyncHandler__Factory implements Factory<DefaultAnalyticsAsyncHandler> {
  @SuppressWarnings("unchecked")
  @Override
  public DefaultAnalyticsAsyncHandler createInstance(Scope scope) {
    final DefaultAnalyticsAsyncHandler component;
    {
      final Scope targetScope = getTargetScope(scope);
      final CoreStore arg0;
      arg0 = targetScope.getInstance(CoreStore.class);
      final Analytics arg1;
      arg1 = targetScope.getInstance(Analytics.class);
      // CoreStore goes first and Analytics second, matching the constructor. A failed lookup of
      // either leaves nothing constructed.
      component = new DefaultAnalyticsAsyncHandler(arg0, arg1);
    }
    return component;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
