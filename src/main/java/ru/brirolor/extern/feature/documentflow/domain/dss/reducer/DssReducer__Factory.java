/*
 * Gives Toothpick a way to build DssReducer, which takes no constructor arguments, so
 * createInstance ignores the scope it is given.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.reducer;

import toothpick.Factory;
import toothpick.Scope;

public final class DssReducer__Factory implements Factory<DssReducer> {
  /**
   * Every flag below is false, so each resolution through this factory creates a new reducer
   * rather than sharing one.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @SuppressWarnings("unchecked")
  @Override
  public DssReducer createInstance(Scope scope) {
    return new DssReducer();
  }
}
