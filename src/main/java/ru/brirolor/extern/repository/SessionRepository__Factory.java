/*
 * Creates a SessionRepository for Toothpick, whose only dependency, a Preferences object, is
 * looked up in the scope passed in. The scope is returned unchanged, and all annotation flags are
 * false.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class SessionRepository__Factory implements Factory<ru.brirolor.extern.repository.SessionRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.repository.SessionRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new repository is built on each call; whether it shares state with others depends on the
    // Preferences instance the scope returns.
    return new ru.brirolor.extern.repository.SessionRepository(
      (ru.brirolor.preferences.Preferences) targetScope.getInstance(ru.brirolor.preferences.Preferences.class)
    );
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
