/*
 * Supplies DocumentFlowStatusPfrAncillaryBuilder objects through Toothpick using the no-argument
 * constructor. The annotation flags are all false, so the scope caches nothing and every request,
 * including DocumentFlowStatusInfoBuilder's, gets a new instance.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusPfrAncillaryBuilder__Factory implements Factory<DocumentFlowStatusPfrAncillaryBuilder> {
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
  public DocumentFlowStatusPfrAncillaryBuilder createInstance(Scope scope) {
    // The scope goes unused since this builder has no dependencies to resolve.
    return new DocumentFlowStatusPfrAncillaryBuilder();
  }
}
