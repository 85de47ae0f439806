/*
 * Builds an AccountRepository for Toothpick from five dependencies fetched out of the caller's
 * scope: the Room database, the service API, the sync repository, a date-time provider and an
 * account mapper. getTargetScope returns the scope unchanged, and every annotation flag is false,
 * so nothing here marks the repository as scoped or singleton.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountRepository__Factory implements Factory<ru.brirolor.extern.repository.AccountRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.repository.AccountRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Argument order mirrors the AccountRepository constructor, and each call builds a separate
    // repository with its own set of lookups.
    return new ru.brirolor.extern.repository.AccountRepository(
      (ru.brirolor.extern.repository.Database) targetScope.getInstance(ru.brirolor.extern.repository.Database.class),
      (ru.brirolor.extern.network.ServiceApi) targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class),
      (ru.brirolor.extern.repository.SyncRepository) targetScope.getInstance(ru.brirolor.extern.repository.SyncRepository.class),
      (ru.brirolor.extern.interactor.DateTimeProvider) targetScope.getInstance(ru.brirolor.extern.interactor.DateTimeProvider.class),
      (ru.brirolor.extern.network.mapper.AccountMapper) targetScope.getInstance(ru.brirolor.extern.network.mapper.AccountMapper.class)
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
