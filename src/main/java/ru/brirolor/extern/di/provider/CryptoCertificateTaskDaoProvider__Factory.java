/*
 * Builds a CryptoCertificateTaskDaoProvider around the Database taken from the requesting scope;
 * no annotation flag is set, so the result is not cached.
 */
package ru.brirolor.extern.di.provider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for CryptoCertificateTaskDaoProvider: its constructor's arguments come from the scope.
 */
@SuppressWarnings("ALL") public final class CryptoCertificateTaskDaoProvider__Factory implements Factory<CryptoCertificateTaskDaoProvider> {
  @Override
  public CryptoCertificateTaskDaoProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Asks for Database itself, not for DatabaseProvider, so this lookup succeeds only where a
    // Database binding exists in the scope chain.
    ru.brirolor.extern.database.Database database = targetScope.getInstance(ru.brirolor.extern.database.Database.class);
    return new CryptoCertificateTaskDaoProvider(database);
  }

  /**
   * Keeps the caller's scope as the target for that lookup.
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
