/*
 * Supplies DocumentFlowStatusPfrLetterBuilder objects through Toothpick using the no-argument
 * constructor. All annotation flags are false, so nothing is kept in the scope and each request,
 * including the one from DocumentFlowStatusInfoBuilder's factory, gets a new object.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusPfrLetterBuilder__Factory implements Factory<DocumentFlowStatusPfrLetterBuilder> {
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
  public DocumentFlowStatusPfrLetterBuilder createInstance(Scope scope) {
    // The scope is not consulted because the builder takes no collaborators.
    return new DocumentFlowStatusPfrLetterBuilder();
  }
}
