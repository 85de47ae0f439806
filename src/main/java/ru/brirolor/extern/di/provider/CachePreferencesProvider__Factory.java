/*
 * Makes a CachePreferencesProvider whose only input is the Application of the requesting scope;
 * Toothpick does not keep the result, as all annotation checks are false.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for CachePreferencesProvider: its constructor's arguments come from the scope.
 */
@SuppressWarnings("ALL") public final class CachePreferencesProvider__Factory implements Factory<CachePreferencesProvider> {
  @Override
  public CachePreferencesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A scope without an Application binding, directly or through a parent, makes this call throw.
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    return new CachePreferencesProvider(application);
  }

  /**
   * Unchanged scope, so the lookup uses the caller's bindings.
   */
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
