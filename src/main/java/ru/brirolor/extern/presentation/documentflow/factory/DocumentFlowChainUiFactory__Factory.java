/*
 * Supplies DocumentFlowChainUiFactory to the Toothpick injector. The class needs no dependencies,
 * so the scope is never consulted.
 */
package ru.brirolor.extern.presentation.documentflow.factory;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowChainUiFactory__Factory implements Factory<DocumentFlowChainUiFactory> {
  @Override
  public DocumentFlowChainUiFactory createInstance(Scope scope) {
    // The scope argument is unused and getTargetScope is not called, because a no-argument
    // constructor has nothing to resolve. Each call returns a new object.
    return new DocumentFlowChainUiFactory();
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
