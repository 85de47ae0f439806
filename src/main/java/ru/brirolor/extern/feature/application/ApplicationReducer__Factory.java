/*
 * Produces an ApplicationReducer by resolving a PinReducer from the requesting scope and handing
 * it to the constructor. No singleton, scope or releasable flag is set, so every request builds a
 * new reducer, and each one gets whatever PinReducer the scope returns at that moment.
 */
package ru.brirolor.extern.feature.application;

import ru.brirolor.extern.feature.application.pin.PinReducer;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicationReducer__Factory implements Factory<ApplicationReducer> {
  @Override
  public ApplicationReducer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PinReducer pinReducer = targetScope.getInstance(PinReducer.class);
    return new ApplicationReducer(pinReducer);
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
