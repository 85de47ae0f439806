/*
 * Builds a GlobalStore around a GlobalReducer taken from the calling scope. Every flag returns
 * false and the target scope is the caller's own, so each createInstance call constructs a new
 * store.
 */
package ru.brirolor.extern.store;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link GlobalStore}
 */
public final class GlobalStore__Factory implements Factory<GlobalStore> {
  @SuppressWarnings("unchecked")
  @Override
  public GlobalStore createInstance(Scope scope) {
    final GlobalStore component;
    {
      final Scope targetScope = getTargetScope(scope);
      final GlobalReducer arg0;
      // Unless the scope binds GlobalReducer some other way, this lookup goes through
      // GlobalReducer__Factory and its nine reducer lookups in the same scope.
      arg0 = targetScope.getInstance(GlobalReducer.class);
      component = new GlobalStore(arg0);
    }
    return component;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
