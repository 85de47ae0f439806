/*
 * Supplies a RemoteConfigProvider through its no-argument constructor and draws no dependencies
 * from Toothpick. All five annotation checks return false, so nothing is declared scoped,
 * singleton or releasable.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class RemoteConfigProvider__Factory implements Factory<ru.brirolor.extern.di.provider.RemoteConfigProvider> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.di.provider.RemoteConfigProvider createInstance(Scope scope) {
    // The scope argument goes unused because the constructor takes nothing. Each call returns a
    // fresh object.
    ru.brirolor.extern.di.provider.RemoteConfigProvider remoteConfigProvider = new ru.brirolor.extern.di.provider.RemoteConfigProvider();
    return remoteConfigProvider;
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
