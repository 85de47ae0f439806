/*
 * Creates an UpdateManagerProvider from the Application and the Preferences found in the
 * requesting scope. The scope passes through getTargetScope unchanged. The five annotation checks
 * all return false, so the factory declares no scoping, singleton or releasable handling.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class UpdateManagerProvider__Factory implements Factory<ru.brirolor.extern.di.provider.UpdateManagerProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.di.provider.UpdateManagerProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both lookups use the same target scope. Each one must resolve, or the exception ends
    // creation before the constructor runs.
    android.app.Application app = targetScope.getInstance(android.app.Application.class);
    ru.brirolor.preferences.Preferences prefs = targetScope.getInstance(ru.brirolor.preferences.Preferences.class);
    ru.brirolor.extern.di.provider.UpdateManagerProvider updateManagerProvider = new ru.brirolor.extern.di.provider.UpdateManagerProvider(app, prefs);
    return updateManagerProvider;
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
