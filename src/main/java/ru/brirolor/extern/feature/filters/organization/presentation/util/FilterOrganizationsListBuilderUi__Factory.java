/*
 * Builds a FilterOrganizationsListBuilderUi with its no-argument constructor. Because every
 * annotation flag is false, Toothpick keeps no shared instance of it.
 */
package ru.brirolor.extern.feature.filters.organization.presentation.util;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationsListBuilderUi
 */
public final class FilterOrganizationsListBuilderUi__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationsListBuilderUi> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.presentation.util.FilterOrganizationsListBuilderUi createInstance(Scope scope) {
    // No dependencies are needed, so the scope argument is never read and getTargetScope is
    // skipped.
    return new FilterOrganizationsListBuilderUi();
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
