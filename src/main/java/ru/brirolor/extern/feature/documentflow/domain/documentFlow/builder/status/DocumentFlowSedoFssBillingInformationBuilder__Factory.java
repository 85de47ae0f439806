/*
 * Gives Toothpick the shared DocumentFlowSedoFssBillingInformationBuilder.INSTANCE on every
 * request. The annotation flags are all false and the scope keeps no copy, but callers still share
 * one object because createInstance only returns that static field.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowSedoFssBillingInformationBuilder__Factory implements Factory<DocumentFlowSedoFssBillingInformationBuilder> {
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
  public DocumentFlowSedoFssBillingInformationBuilder createInstance(Scope scope) {
    // The scope is not consulted because no collaborators are resolved here.
    return DocumentFlowSedoFssBillingInformationBuilder.INSTANCE;
  }
}
