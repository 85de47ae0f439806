/*
 * Toothpick factory that builds a DefaultDateTimeProvider with its no-argument constructor and
 * never reads the passed scope. Every annotation query answers false, so the class is treated as
 * neither scoped, singleton nor releasable.
 */
package ru.brirolor.extern.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultDateTimeProvider__Factory implements Factory<ru.brirolor.extern.interactor.DefaultDateTimeProvider> {
  @Override
  public DefaultDateTimeProvider createInstance(Scope scope) {
    ru.brirolor.extern.interactor.DefaultDateTimeProvider target = new ru.brirolor.extern.interactor.DefaultDateTimeProvider();
    return target;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged because no scope annotation is declared.
    return scope;
  }
}
