/*
 * Supplies DocumentFlowStatusReportBuilder objects through Toothpick with the no-argument
 * constructor. Every annotation flag is false, so the scope caches nothing and each lookup, such
 * as the one made for DocumentFlowStatusInfoBuilder, creates a new builder.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusReportBuilder__Factory implements Factory<DocumentFlowStatusReportBuilder> {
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
  public DocumentFlowStatusReportBuilder createInstance(Scope scope) {
    // The scope argument goes unused because this builder has no dependencies.
    return new DocumentFlowStatusReportBuilder();
  }
}
