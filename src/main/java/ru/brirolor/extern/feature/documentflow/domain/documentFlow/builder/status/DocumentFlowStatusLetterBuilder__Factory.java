/*
 * Supplies DocumentFlowStatusLetterBuilder objects through Toothpick using the no-argument
 * constructor. All annotation flags are false, so nothing is cached in the scope and every
 * request, including the one made for DocumentFlowStatusInfoBuilder, receives a new builder.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusLetterBuilder__Factory implements Factory<DocumentFlowStatusLetterBuilder> {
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
  public DocumentFlowStatusLetterBuilder createInstance(Scope scope) {
    // The scope argument is ignored because this builder takes no dependencies.
    return new DocumentFlowStatusLetterBuilder();
  }
}
