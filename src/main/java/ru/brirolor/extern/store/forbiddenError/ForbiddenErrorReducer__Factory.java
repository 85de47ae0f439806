/*
 * Creates a ForbiddenErrorReducer through its no-argument constructor whenever Toothpick asks for
 * one; it reads nothing from the scope.
 */
package ru.brirolor.extern.store.forbiddenError;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for ru.brirolor.extern.store.forbiddenError.ForbiddenErrorReducer */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ForbiddenErrorReducer__Factory
    implements Factory<ru.brirolor.extern.store.forbiddenError.ForbiddenErrorReducer> {
  // All flags are false, so the reducer is unscoped and GlobalReducer__Factory receives a new
  // instance each time it builds a GlobalReducer.
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public ru.brirolor.extern.store.forbiddenError.ForbiddenErrorReducer createInstance(Scope scope) {
    return new ru.brirolor.extern.store.forbiddenError.ForbiddenErrorReducer();
  }

  // Returns the passed scope, which createInstance never uses.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
