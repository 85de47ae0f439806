/*
 * Toothpick factory that builds a DefaultDateTimeProvider with a plain constructor call; every
 * annotation flag answers false, so Toothpick neither caches the instance nor ties it to a named
 * scope.
 */
package ru.brirolor.extern.common.shared.interactor;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds DefaultDateTimeProvider, which needs nothing from the scope; the binding decides whether it is shared.
 */
public final class DefaultDateTimeProvider__Factory implements Factory<DefaultDateTimeProvider> {
  /**
   * Returning the scope unchanged builds the instance in whichever scope asked.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public DefaultDateTimeProvider createInstance(Scope scope) {
    return new DefaultDateTimeProvider();
  }
}
