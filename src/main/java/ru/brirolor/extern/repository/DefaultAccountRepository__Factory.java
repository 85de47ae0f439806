/*
 * Creates a DefaultAccountRepository from five scope-resolved collaborators: the Database, the
 * ServiceApi, a SyncRepository, a DateTimeProvider and an AccountMapper. getTargetScope returns
 * the caller's scope, so every lookup in createInstance goes through it. The all-false flags
 * request no singleton or scope caching for the repository.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;
import ru.brirolor.extern.database.Database;
import ru.brirolor.extern.network.ServiceApi;
import ru.brirolor.extern.network.mapper.AccountMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultAccountRepository__Factory implements Factory<DefaultAccountRepository> {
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
  public DefaultAccountRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Database database = targetScope.getInstance(ru.brirolor.extern.database.Database.class);
    ServiceApi serviceApi = targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class);
    // SyncRepository is built by SyncRepository__Factory, which in turn resolves CachePreferences
    // and RuntimePreferences, so this one lookup can trigger that whole chain.
    SyncRepository syncRepository = targetScope.getInstance(ru.brirolor.extern.repository.SyncRepository.class);
    DateTimeProvider dateTimeProvider = targetScope.getInstance(ru.brirolor.extern.common.shared.interactor.DateTimeProvider.class);
    AccountMapper accountMapper = targetScope.getInstance(ru.brirolor.extern.network.mapper.AccountMapper.class);
    return new DefaultAccountRepository(database, serviceApi, syncRepository, dateTimeProvider, accountMapper);
  }
}
