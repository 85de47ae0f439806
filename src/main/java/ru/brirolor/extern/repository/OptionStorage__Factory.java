/*
 * Creates an OptionStorage around a PersistentPreferences instance from the caller's scope. Every
 * flag method returns false.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class OptionStorage__Factory implements Factory<OptionStorage> {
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
  public OptionStorage createInstance(Scope scope) {
    // PersistentPreferences needs no import because it sits in this same package. It is resolved
    // from the scope like any other dependency.
    PersistentPreferences persistentPreferences = getTargetScope(scope).getInstance(PersistentPreferences.class);
    return new OptionStorage(persistentPreferences);
  }
}
