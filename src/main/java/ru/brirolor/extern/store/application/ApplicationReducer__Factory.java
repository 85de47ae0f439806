/*
 * Supplies an ApplicationReducer to Toothpick; its single dependency is a PinReducer fetched from
 * the requesting scope, and with every annotation flag false a new reducer comes back on each
 * call.
 */
package ru.brirolor.extern.store.application;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicationReducer__Factory implements Factory<ApplicationReducer> {

  @Override public ApplicationReducer createInstance(Scope scope) {
    // getTargetScope returns its argument, so the PinReducer lookup runs in the same scope that
    // asked for the ApplicationReducer.
    ru.brirolor.extern.store.pin.PinReducer pinReducer = (ru.brirolor.extern.store.pin.PinReducer) getTargetScope(scope).getInstance(ru.brirolor.extern.store.pin.PinReducer.class);
    return new ApplicationReducer(pinReducer);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
