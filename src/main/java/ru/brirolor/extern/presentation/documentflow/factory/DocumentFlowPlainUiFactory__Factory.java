/*
 * Supplies DocumentFlowPlainUiFactory to the Toothpick injector, creating it directly with no
 * dependencies taken from the scope.
 */
package ru.brirolor.extern.presentation.documentflow.factory;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowPlainUiFactory__Factory implements Factory<DocumentFlowPlainUiFactory> {
  @Override
  public DocumentFlowPlainUiFactory createInstance(Scope scope) {
    return new DocumentFlowPlainUiFactory();
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * This maps the scope to itself. createInstance never calls it here because there are no
   * dependencies to look up.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
