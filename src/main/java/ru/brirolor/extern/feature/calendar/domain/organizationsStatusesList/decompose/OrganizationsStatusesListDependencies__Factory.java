/*
 * Assembles an OrganizationsStatusesListDependencies bundle for Toothpick from the calendar store,
 * the organization statuses async handler, a state builder from the presentation package and the
 * navigation store, all resolved in the requesting scope. Nothing is cached, since every
 * annotation flag is false.
 */
package ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.decompose;

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.feature.calendar.domain.organizationsStatusesList.OrganizationStatusesAsyncHandler;
import ru.brirolor.extern.feature.calendar.domain.store.CalendarStore;
import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.OrganizationsListStateBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class OrganizationsStatusesListDependencies__Factory implements Factory<OrganizationsStatusesListDependencies> {
  @Override
  public Scope getTargetScope(Scope registryScope) {
    return registryScope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public OrganizationsStatusesListDependencies createInstance(Scope scope) {
    Scope registryScope = getTargetScope(scope);
    CalendarStore calendarStore = registryScope.getInstance(CalendarStore.class);
    // The handler is requested by the type OrganizationStatusesAsyncHandler, not by
    // DefaultOrganizationStatusesAsyncHandler, so the object injected is whatever the scope binds
    // to that type.
    OrganizationStatusesAsyncHandler organizationStatusesAsyncHandler = registryScope.getInstance(OrganizationStatusesAsyncHandler.class);
    OrganizationsListStateBuilder organizationsListStateBuilder = registryScope.getInstance(OrganizationsListStateBuilder.class);
    NavigationStore navigationStore = registryScope.getInstance(NavigationStore.class);
    // Lookups and constructor arguments follow the same order, and every lookup runs before
    // construction, so a failure in any one leaves nothing built.
    return new OrganizationsStatusesListDependencies(calendarStore, organizationStatusesAsyncHandler, organizationsListStateBuilder, navigationStore);
  }
}
