/*
 * Builds a DssReducer for Toothpick by fetching Analytics from the requesting scope and passing it
 * to the constructor; the false flags declare no scope, singleton or releasable behaviour.
 */
package ru.brirolor.extern.store.dss.reducer;

import ru.brirolor.extern.analytics.Analytics;

import toothpick.Factory;
import toothpick.Scope;

public final class DssReducer__Factory implements Factory<DssReducer> {

  @Override
  public DssReducer createInstance(Scope scope) {
    Analytics analytics = getTargetScope(scope).getInstance(Analytics.class);
    // Each call to createInstance returns a new DssReducer, and the factory keeps no reference to
    // it.
    return new DssReducer(analytics);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
