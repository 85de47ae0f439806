/*
 * Builds a UserRepository from seven collaborators resolved in the caller's scope: ServiceApi, a
 * UserMapper, a SyncRepository, a DateTimeProvider, a DefaultSessionRepository, a
 * CertificateMapper and the Database. getTargetScope returns its argument, and all five flag
 * methods return false, so no scoping or caching is requested.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.extern.common.shared.interactor.DateTimeProvider;
import ru.brirolor.extern.database.Database;
import ru.brirolor.extern.network.ServiceApi;
import ru.brirolor.extern.network.mapper.CertificateMapper;
import ru.brirolor.extern.network.mapper.UserMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class UserRepository__Factory implements Factory<UserRepository> {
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
  public UserRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ServiceApi serviceApi = targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class);
    UserMapper userMapper = targetScope.getInstance(ru.brirolor.extern.network.mapper.UserMapper.class);
    // DefaultCertificateRepository__Factory resolves SyncRepository before it asks for a
    // UserRepository. When that UserRepository is built by this factory, building a certificate
    // repository therefore resolves SyncRepository at least twice.
    SyncRepository syncRepository = targetScope.getInstance(ru.brirolor.extern.repository.SyncRepository.class);
    DateTimeProvider dateTimeProvider = targetScope.getInstance(ru.brirolor.extern.common.shared.interactor.DateTimeProvider.class);
    // This requests the concrete DefaultSessionRepository class, not the SessionRepository type
    // that MainViewModel asks for, so the two lookups are resolved separately.
    DefaultSessionRepository defaultSessionRepository = targetScope.getInstance(ru.brirolor.extern.repository.DefaultSessionRepository.class);
    CertificateMapper certificateMapper = targetScope.getInstance(ru.brirolor.extern.network.mapper.CertificateMapper.class);
    Database database = targetScope.getInstance(ru.brirolor.extern.database.Database.class);
    return new UserRepository(serviceApi, userMapper, syncRepository, dateTimeProvider, defaultSessionRepository, certificateMapper, database);
  }
}
