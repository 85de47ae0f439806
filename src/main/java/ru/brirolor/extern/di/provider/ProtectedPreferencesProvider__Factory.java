/*
 * Builds a ProtectedPreferencesProvider by fetching the Application from the requesting scope and
 * handing it to the constructor. Every annotation check answers false, so the factory declares no
 * scope, singleton or releasable behavior, and Toothpick treats the result as unscoped.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class ProtectedPreferencesProvider__Factory implements Factory<ru.brirolor.extern.di.provider.ProtectedPreferencesProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.di.provider.ProtectedPreferencesProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application must be resolvable from this scope. If the lookup throws, no provider is
    // constructed.
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    ru.brirolor.extern.di.provider.ProtectedPreferencesProvider protectedPreferencesProvider = new ru.brirolor.extern.di.provider.ProtectedPreferencesProvider(application);
    return protectedPreferencesProvider;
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
