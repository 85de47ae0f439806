/*
 * Creates an OrganizationRepository for the Toothpick injector. It resolves an OrganizationApi and
 * an OrganizationMapper from the requesting scope and hands both to the constructor in that order.
 * All five annotation flags return false, so the injector gets no singleton, releasable or scope
 * marking for this type.
 */
package ru.brirolor.extern.feature.filters.organization.data;

import ru.brirolor.extern.common.network.mappers.OrganizationMapper;
import ru.brirolor.extern.feature.filters.organization.network.OrganizationApi;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationRepository__Factory implements Factory<OrganizationRepository> {
  @Override
  public OrganizationRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrganizationApi organizationApi = targetScope.getInstance(OrganizationApi.class);
    OrganizationMapper organizationMapper = targetScope.getInstance(OrganizationMapper.class);
    // The constructor runs only after both lookups have returned.
    return new OrganizationRepository(
        organizationApi,
        organizationMapper
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
