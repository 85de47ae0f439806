/*
 * Constructs a DefaultFilterOrganizationScreenListener from one LinkedHashMap taken from the
 * injection scope. The map is passed straight to the listener's constructor. All annotation flags
 * are false, so the listener is neither scoped nor shared by Toothpick.
 */
package ru.brirolor.extern.feature.filters.organization.screenListener;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.filters.organization.screenListener.DefaultFilterOrganizationScreenListener
 */
public final class DefaultFilterOrganizationScreenListener__Factory implements Factory<ru.brirolor.extern.feature.filters.organization.screenListener.DefaultFilterOrganizationScreenListener> {
  @Override
  public ru.brirolor.extern.feature.filters.organization.screenListener.DefaultFilterOrganizationScreenListener createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Lookup uses the raw LinkedHashMap class with no name, so generic key and value types are not
    // part of the key, and any LinkedHashMap binding visible from this scope is the one returned.
    java.util.LinkedHashMap navigationTransitions = scope.getInstance(java.util.LinkedHashMap.class);
    return new DefaultFilterOrganizationScreenListener(navigationTransitions
    );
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

  /**
   * Returning false here, together with getTargetScope passing its argument through, leaves the
   * listener unattached to any particular scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
