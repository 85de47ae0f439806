/*
 * Creates a DefaultSessionRepository with a Preferences instance resolved from the caller's scope.
 * The flag methods all return false, so no singleton caching is requested.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.preferences.Preferences;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultSessionRepository__Factory implements Factory<DefaultSessionRepository> {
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
  public DefaultSessionRepository createInstance(Scope scope) {
    // The same Preferences type is also resolved by the DssSettingsRepository and PushRepository
    // factories.
    Preferences preferences = getTargetScope(scope).getInstance(ru.brirolor.preferences.Preferences.class);
    return new DefaultSessionRepository(preferences);
  }
}
