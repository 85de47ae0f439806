/*
 * Builds a GsonProvider through its no-argument constructor; no instances are looked up in the
 * scope, and every annotation check returns false, so each request through this factory gets a
 * fresh provider.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for GsonProvider: its constructor's arguments come from the scope.
 */
@SuppressWarnings("ALL") public final class GsonProvider__Factory implements Factory<GsonProvider> {
  @Override
  public GsonProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);

    return new GsonProvider();
  }

  /**
   * The given scope is the target, as in the other factories here.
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
