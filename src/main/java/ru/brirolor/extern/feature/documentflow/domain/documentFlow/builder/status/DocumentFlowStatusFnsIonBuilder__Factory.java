/*
 * Returns the shared DocumentFlowStatusFnsIonBuilder.INSTANCE whenever Toothpick resolves this
 * type. Every annotation flag is false, so the scope itself stores nothing, yet each caller gets
 * the same object because only that static field is returned.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusFnsIonBuilder__Factory implements Factory<DocumentFlowStatusFnsIonBuilder> {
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
  public DocumentFlowStatusFnsIonBuilder createInstance(Scope scope) {
    // No collaborators are looked up, so the scope argument goes unused.
    return DocumentFlowStatusFnsIonBuilder.INSTANCE;
  }
}
