/*
 * Supplies a ServiceApiKeyProvider through its no-argument constructor and requests nothing from
 * the scope. Each of the five annotation checks returns false, so no scope or singleton binding is
 * declared.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class ServiceApiKeyProvider__Factory implements Factory<ru.brirolor.extern.di.provider.ServiceApiKeyProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.di.provider.ServiceApiKeyProvider createInstance(Scope scope) {
    // No dependencies are resolved, so the passed scope is never consulted. A new object comes
    // back on every call.
    ru.brirolor.extern.di.provider.ServiceApiKeyProvider serviceApiKeyProvider = new ru.brirolor.extern.di.provider.ServiceApiKeyProvider();
    return serviceApiKeyProvider;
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
