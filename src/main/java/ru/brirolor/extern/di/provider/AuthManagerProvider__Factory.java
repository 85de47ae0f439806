/*
 * Builds an AuthManagerProvider from five dependencies of the requesting scope: two lazily, three
 * at once. No annotation flag is set, so Toothpick builds a new provider each time one is asked
 * for without a caching binding.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for AuthManagerProvider: its constructor's arguments come from the scope.
 */
@SuppressWarnings("ALL") public final class AuthManagerProvider__Factory implements Factory<AuthManagerProvider> {
  @Override
  public AuthManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // getLazy defers creating Analytics and AnalyticsContext until get() is first called on each
    // handle, which then returns that same instance.
    toothpick.Lazy<ru.brirolor.extern.analytics.Analytics> analytics = targetScope.getLazy(ru.brirolor.extern.analytics.Analytics.class);
    toothpick.Lazy<ru.brirolor.extern.analytics.AnalyticsContext> analyticsContext = targetScope.getLazy(ru.brirolor.extern.analytics.AnalyticsContext.class);
    // Application, ProtectedPreferences and ServiceApiKeyProvider are resolved immediately, in
    // this order, and must all be bound.
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    ru.brirolor.preferences.ProtectedPreferences preferences = targetScope.getInstance(ru.brirolor.preferences.ProtectedPreferences.class);
    ru.brirolor.extern.di.provider.ServiceApiKeyProvider serviceApiKeyProvider = targetScope.getInstance(ru.brirolor.extern.di.provider.ServiceApiKeyProvider.class);
    // Arguments follow the constructor's parameter order.
    return new AuthManagerProvider(analytics, analyticsContext, application, preferences, serviceApiKeyProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
