/*
 * Builds a DefaultCertificateRepository from the Database, a SyncRepository, a DateTimeProvider
 * and a UserRepository, all resolved from the scope that asked for it. As in the other factories
 * here, the flag methods all return false and getTargetScope passes the caller's scope through
 * unchanged.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;
import ru.brirolor.extern.database.Database;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultCertificateRepository__Factory implements Factory<DefaultCertificateRepository> {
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
  public DefaultCertificateRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Database database = targetScope.getInstance(ru.brirolor.extern.database.Database.class);
    SyncRepository syncRepository = targetScope.getInstance(ru.brirolor.extern.repository.SyncRepository.class);
    DateTimeProvider dateTimeProvider = targetScope.getInstance(ru.brirolor.extern.common.shared.interactor.DateTimeProvider.class);
    // Resolving UserRepository can go through UserRepository__Factory, which fetches seven more
    // dependencies, including its own SyncRepository and Database lookups. With no singleton flags
    // set, those need not be the same instances passed in above.
    UserRepository userRepository = targetScope.getInstance(ru.brirolor.extern.repository.UserRepository.class);
    return new DefaultCertificateRepository(database, syncRepository, dateTimeProvider, userRepository);
  }
}
