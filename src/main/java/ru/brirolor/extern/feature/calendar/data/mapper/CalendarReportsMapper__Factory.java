/*
 * Creates a CalendarReportsMapper around an OrganizationMapper resolved from the requesting scope.
 * With no singleton, scope or releasable flag set, each request yields a new mapper, and
 * DefaultCalendarRepository's factory makes one such request per repository it builds.
 */
package ru.brirolor.extern.feature.calendar.data.mapper;

import ru.brirolor.extern.common.network.mappers.OrganizationMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class CalendarReportsMapper__Factory implements Factory<CalendarReportsMapper> {
  @Override
  public CalendarReportsMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // OrganizationMapper comes from the common network package, so it must be resolvable from this
    // scope or one of its ancestors.
    OrganizationMapper organizationMapper = targetScope.getInstance(OrganizationMapper.class);
    return new CalendarReportsMapper(organizationMapper);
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
