/*
 * Creates NavigationReducer instances for Toothpick with the no-argument constructor. No
 * dependencies are looked up and nothing is cached, so each request yields a new reducer.
 */
package ru.brirolor.extern.common.navigation.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class NavigationReducer__Factory implements Factory<NavigationReducer> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * The scope argument goes unused because the reducer needs nothing from it.
   */
  public NavigationReducer createInstance(Scope scope) {
    NavigationReducer navigationReducer = new NavigationReducer();
    return navigationReducer;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
