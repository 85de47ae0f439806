/*
 * Supplies DocumentFlowLettersUiFactory to the Toothpick injector through its no-argument
 * constructor, without reading anything from the scope.
 */
package ru.brirolor.extern.presentation.documentflow.factory;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowLettersUiFactory__Factory implements Factory<DocumentFlowLettersUiFactory> {
  @Override
  public DocumentFlowLettersUiFactory createInstance(Scope scope) {
    // Each call makes a new instance. With every flag false, the injector keeps no copy, and
    // getTargetScope matters only for factories that resolve dependencies.
    return new DocumentFlowLettersUiFactory();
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
