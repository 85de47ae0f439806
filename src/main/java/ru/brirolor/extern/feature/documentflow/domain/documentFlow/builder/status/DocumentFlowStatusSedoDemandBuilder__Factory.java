/*
 * Gives Toothpick a way to make DocumentFlowStatusSedoDemandBuilder objects: each request gets a
 * new one from the no-argument constructor, placed in the caller's own scope.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusSedoDemandBuilder__Factory implements Factory<DocumentFlowStatusSedoDemandBuilder> {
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
    // All five annotation flags are false, so Toothpick treats the type as unscoped and keeps no
    // instance between requests.
    return false;
  }

  @Override
  public DocumentFlowStatusSedoDemandBuilder createInstance(Scope scope) {
    // Nothing is looked up in the scope because this builder needs no collaborators.
    return new DocumentFlowStatusSedoDemandBuilder();
  }
}
