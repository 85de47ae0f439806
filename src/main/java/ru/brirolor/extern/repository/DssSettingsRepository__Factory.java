/*
 * Creates a DssSettingsRepository from Preferences and RuntimePreferences, both resolved from the
 * caller's scope. All flag methods return false.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.preferences.Preferences;
import ru.brirolor.preferences.RuntimePreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class DssSettingsRepository__Factory implements Factory<DssSettingsRepository> {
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
  public DssSettingsRepository createInstance(Scope scope) {
    // Both lookups share one target scope, the one that requested the repository, since
    // getTargetScope returns its argument.
    Scope targetScope = getTargetScope(scope);
    Preferences preferences = targetScope.getInstance(ru.brirolor.preferences.Preferences.class);
    RuntimePreferences runtimePreferences = targetScope.getInstance(ru.brirolor.preferences.RuntimePreferences.class);
    // RuntimePreferences is also resolved by SyncRepository__Factory, so both repositories receive
    // whatever the scope provides for that type.
    return new DssSettingsRepository(preferences, runtimePreferences);
  }
}
