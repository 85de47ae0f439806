/*
 * Builds a CertificateRepository for Toothpick, fetching the database, sync repository, date-time
 * provider and user repository from the scope it is handed. The scope is used as is, and all
 * annotation flags report false, so this factory declares no scoping or singleton behaviour of its
 * own.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class CertificateRepository__Factory implements Factory<ru.brirolor.extern.repository.CertificateRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.repository.CertificateRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Parameters are passed in the constructor's order, so any change to that constructor must be
    // repeated here. Every call yields a new repository.
    return new ru.brirolor.extern.repository.CertificateRepository(
      (ru.brirolor.extern.repository.Database) targetScope.getInstance(ru.brirolor.extern.repository.Database.class),
      (ru.brirolor.extern.repository.SyncRepository) targetScope.getInstance(ru.brirolor.extern.repository.SyncRepository.class),
      (ru.brirolor.extern.interactor.DateTimeProvider) targetScope.getInstance(ru.brirolor.extern.interactor.DateTimeProvider.class),
      (ru.brirolor.extern.repository.UserRepository) targetScope.getInstance(ru.brirolor.extern.repository.UserRepository.class)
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
