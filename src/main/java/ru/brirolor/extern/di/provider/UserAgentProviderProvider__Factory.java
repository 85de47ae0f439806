/*
 * Builds a UserAgentProviderProvider from the Application resolved in the requesting scope.
 * getTargetScope returns the scope it receives. Every annotation check returns false, so this
 * factory declares the object unscoped and does not cache it as a singleton.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class UserAgentProviderProvider__Factory implements Factory<ru.brirolor.extern.di.provider.UserAgentProviderProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.di.provider.UserAgentProviderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application is the sole dependency. Without an Application binding reachable from the
    // scope, no instance is built.
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    ru.brirolor.extern.di.provider.UserAgentProviderProvider userAgentProviderProvider = new ru.brirolor.extern.di.provider.UserAgentProviderProvider(application);
    return userAgentProviderProvider;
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
