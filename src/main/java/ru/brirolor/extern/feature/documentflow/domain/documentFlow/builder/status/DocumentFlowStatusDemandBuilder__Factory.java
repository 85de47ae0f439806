/*
 * Gives Toothpick the shared DocumentFlowStatusDemandBuilder.INSTANCE on every request. The
 * annotation flags are all false so the scope caches nothing, but every consumer, including
 * DocumentFlowStatusInfoBuilder, ends up holding that same static object.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusDemandBuilder__Factory implements Factory<DocumentFlowStatusDemandBuilder> {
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
  public DocumentFlowStatusDemandBuilder createInstance(Scope scope) {
    // The scope is not used because the single instance already exists.
    return DocumentFlowStatusDemandBuilder.INSTANCE;
  }
}
