/*
 * Returns the shared DocumentFlowStatusApplicationBuilder.INSTANCE whenever Toothpick asks for
 * this type. With every annotation flag false the scope stores nothing itself, yet all injection
 * points receive the same object through that static field.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.status;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowStatusApplicationBuilder__Factory implements Factory<DocumentFlowStatusApplicationBuilder> {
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
  public DocumentFlowStatusApplicationBuilder createInstance(Scope scope) {
    // The scope goes unused because the single instance takes no dependencies.
    return DocumentFlowStatusApplicationBuilder.INSTANCE;
  }
}
