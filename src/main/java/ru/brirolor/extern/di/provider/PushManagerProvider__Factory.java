/*
 * Creates a PushManagerProvider from a Preferences and an AuthManager, both looked up in the scope
 * that asked for it. getTargetScope passes that scope through unchanged. The five annotation
 * checks all return false, so the factory declares no scoping or singleton caching.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class PushManagerProvider__Factory implements Factory<ru.brirolor.extern.di.provider.PushManagerProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.di.provider.PushManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched in constructor order, so a failure on Preferences stops before
    // AuthManager is ever requested.
    ru.brirolor.preferences.Preferences preferences = targetScope.getInstance(ru.brirolor.preferences.Preferences.class);
    ru.brirolor.auth.AuthManager authManager = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
    ru.brirolor.extern.di.provider.PushManagerProvider pushManagerProvider = new ru.brirolor.extern.di.provider.PushManagerProvider(preferences, authManager);
    return pushManagerProvider;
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
