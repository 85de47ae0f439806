/*
 * Creates a SyncRepository from CachePreferences and RuntimePreferences resolved in the caller's
 * scope. The flag methods all return false.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.preferences.RuntimePreferences;

import toothpick.Factory;
import toothpick.Scope;

public final class SyncRepository__Factory implements Factory<SyncRepository> {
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
  public SyncRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // CachePreferences lives in this package, hence no import. The account, certificate and user
    // repository factories all request SyncRepository, and this factory sets no singleton flag, so
    // whether they share one instance depends on the scope's bindings.
    CachePreferences cachePreferences = targetScope.getInstance(CachePreferences.class);
    RuntimePreferences runtimePreferences = targetScope.getInstance(ru.brirolor.preferences.RuntimePreferences.class);
    return new SyncRepository(cachePreferences, runtimePreferences);
  }
}
