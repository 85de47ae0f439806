/*
 * Creates a PinManagerProvider for Toothpick from four dependencies read out of one scope: the
 * Application, ProtectedPreferences, ApplicationStore and AuthManager. All four come from the
 * scope that getTargetScope returns, which is the scope passed in. They are handed to the
 * constructor in that same order.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for PinManagerProvider: its constructor's arguments come from the scope.
 */
@SuppressWarnings("ALL") public final class PinManagerProvider__Factory implements Factory<PinManagerProvider> {
  @Override
  public PinManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each getInstance may build a missing dependency through its own factory, so this step can
    // construct a chain of objects before the constructor runs.
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    ru.brirolor.preferences.ProtectedPreferences preferences = targetScope.getInstance(ru.brirolor.preferences.ProtectedPreferences.class);
    ru.brirolor.extern.feature.application.ApplicationStore applicationStore = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    ru.brirolor.auth.AuthManager authManager = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
    return new PinManagerProvider(application, preferences, applicationStore, authManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No flag is set, so the provider is neither scoped nor held as a singleton.
   */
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
