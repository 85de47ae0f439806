/*
 * Hands Toothpick the shared DocumentFlowCaptionDefaultBuilder.INSTANCE instead of constructing
 * anything. Every annotation flag is false, so the scope caches nothing, yet each request still
 * gets the same object because createInstance returns that one static field.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowCaptionDefaultBuilder__Factory implements Factory<DocumentFlowCaptionDefaultBuilder> {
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
  public DocumentFlowCaptionDefaultBuilder createInstance(Scope scope) {
    // No dependencies are read from the scope, since the single instance already exists.
    return DocumentFlowCaptionDefaultBuilder.INSTANCE;
  }
}
