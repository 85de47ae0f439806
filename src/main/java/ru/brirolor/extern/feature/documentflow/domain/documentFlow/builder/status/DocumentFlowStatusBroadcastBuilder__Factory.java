/*
 * Supplies DocumentFlowStatusBroadcastBuilder objects through Toothpick using the no-argument
 * constructor. All annotation flags are false, so nothing is cached and each lookup, including the
 * one made while building DocumentFlowStatusInfoBuilder, gets a new builder.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusBroadcastBuilder__Factory implements Factory<DocumentFlowStatusBroadcastBuilder> {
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
  public DocumentFlowStatusBroadcastBuilder createInstance(Scope scope) {
    // The scope argument is ignored because this builder has no collaborators.
    return new DocumentFlowStatusBroadcastBuilder();
  }
}
