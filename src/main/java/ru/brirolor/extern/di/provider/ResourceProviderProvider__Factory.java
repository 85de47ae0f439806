/*
 * Builds a ResourceProviderProvider from the Application resolved in the requesting scope.
 * getTargetScope returns its argument as is, so resolution happens in the scope the request came
 * through. Every annotation check returns false, which leaves the object unscoped and not cached
 * as a singleton.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class ResourceProviderProvider__Factory implements Factory<ru.brirolor.extern.di.provider.ResourceProviderProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.di.provider.ResourceProviderProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application binding must be visible from this scope or its parents, or construction does
    // not proceed.
    android.app.Application application = targetScope.getInstance(android.app.Application.class);
    ru.brirolor.extern.di.provider.ResourceProviderProvider resourceProviderProvider = new ru.brirolor.extern.di.provider.ResourceProviderProvider(application);
    return resourceProviderProvider;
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
