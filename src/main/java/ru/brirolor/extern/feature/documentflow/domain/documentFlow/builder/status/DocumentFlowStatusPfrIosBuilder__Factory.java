/*
 * Supplies DocumentFlowStatusPfrIosBuilder objects through Toothpick with the no-argument
 * constructor. Every annotation flag is false, so the scope holds no copy and each lookup, such as
 * the one for DocumentFlowStatusInfoBuilder, builds a new builder.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusPfrIosBuilder__Factory implements Factory<DocumentFlowStatusPfrIosBuilder> {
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
  public DocumentFlowStatusPfrIosBuilder createInstance(Scope scope) {
    // The scope argument is ignored because nothing needs to be injected here.
    return new DocumentFlowStatusPfrIosBuilder();
  }
}
