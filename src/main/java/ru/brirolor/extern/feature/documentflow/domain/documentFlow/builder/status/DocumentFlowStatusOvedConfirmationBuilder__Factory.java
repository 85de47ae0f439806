/*
 * Supplies DocumentFlowStatusOvedConfirmationBuilder objects through Toothpick with the
 * no-argument constructor. Every annotation flag is false, so the scope keeps no copy and each
 * lookup, such as the one from DocumentFlowStatusInfoBuilder's factory, creates a new one.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusOvedConfirmationBuilder__Factory implements Factory<DocumentFlowStatusOvedConfirmationBuilder> {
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
  public DocumentFlowStatusOvedConfirmationBuilder createInstance(Scope scope) {
    // Nothing is resolved from the scope because the builder needs no collaborators.
    return new DocumentFlowStatusOvedConfirmationBuilder();
  }
}
