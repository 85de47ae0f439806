/*
 * Supplies DocumentFlowStatusDefaultBuilder objects through Toothpick with the no-argument
 * constructor. Every annotation flag is false, so the scope keeps no copy and each request, such
 * as the one from DocumentFlowStatusInfoBuilder's factory, builds a new object.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusDefaultBuilder__Factory implements Factory<DocumentFlowStatusDefaultBuilder> {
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

  @Override
  public DocumentFlowStatusDefaultBuilder createInstance(Scope scope) {
    // Nothing is read from the scope since the builder needs no dependencies.
    return new DocumentFlowStatusDefaultBuilder();
  }
}
