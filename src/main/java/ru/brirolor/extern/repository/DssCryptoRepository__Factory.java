/*
 * Builds a DssCryptoRepository for Toothpick from the service API, a DSS crypto mapper and a
 * date-time provider taken from the caller's scope. The scope is used as given, and every
 * annotation flag is false.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoRepository__Factory implements Factory<ru.brirolor.extern.repository.DssCryptoRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.repository.DssCryptoRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This mapper is the common.network.mappers type, distinct from the network.mapper
    // DssCryptoMapper that the document repositories receive, so the two are not interchangeable.
    return new ru.brirolor.extern.repository.DssCryptoRepository(
      (ru.brirolor.extern.network.ServiceApi) targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class),
      (ru.brirolor.extern.common.network.mappers.DssCryptoMapper) targetScope.getInstance(ru.brirolor.extern.common.network.mappers.DssCryptoMapper.class),
      (ru.brirolor.extern.interactor.DateTimeProvider) targetScope.getInstance(ru.brirolor.extern.interactor.DateTimeProvider.class)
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
