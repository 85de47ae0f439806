/*
 * Produces a DocumentFlowRepository for Toothpick by resolving the service API and four mappers
 * (document flow, check demand, DSS crypto and organization) from the caller's scope.
 * getTargetScope returns that same scope, and all five annotation flags report false, so no
 * scoping or singleton handling is declared here.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowRepository__Factory implements Factory<ru.brirolor.extern.repository.DocumentFlowRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.repository.DocumentFlowRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments follow the constructor order. The DSS crypto mapper comes from the network.mapper
    // package, not from the common.network.mappers package used by DssCryptoRepository.
    return new ru.brirolor.extern.repository.DocumentFlowRepository(
      (ru.brirolor.extern.network.ServiceApi) targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class),
      (ru.brirolor.extern.network.mapper.DocumentFlowMapper) targetScope.getInstance(ru.brirolor.extern.network.mapper.DocumentFlowMapper.class),
      (ru.brirolor.extern.network.mapper.CheckDemandMapper) targetScope.getInstance(ru.brirolor.extern.network.mapper.CheckDemandMapper.class),
      (ru.brirolor.extern.network.mapper.DssCryptoMapper) targetScope.getInstance(ru.brirolor.extern.network.mapper.DssCryptoMapper.class),
      (ru.brirolor.extern.network.mapper.OrganizationMapper) targetScope.getInstance(ru.brirolor.extern.network.mapper.OrganizationMapper.class)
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
