/*
 * Builds a DocumentFlowLoadingCompleteReducer for Toothpick by pulling a
 * DocumentFlowAggregateBuilder from the requesting scope and passing it to the constructor.
 * getTargetScope returns its argument and every flag method returns false, so the factory declares
 * no scope, singleton or releasable rule.
 */
package ru.brirolor.extern.store.documentflow.reducer;

import ru.brirolor.extern.store.documentflow.builder.DocumentFlowAggregateBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowLoadingCompleteReducer__Factory implements Factory<DocumentFlowLoadingCompleteReducer> {

  @Override
  public DocumentFlowLoadingCompleteReducer createInstance(Scope scope) {
    // If the scope cannot supply the builder, getInstance fails here and no reducer is
    // constructed.
    DocumentFlowAggregateBuilder documentFlowAggregateBuilder = getTargetScope(scope).getInstance(DocumentFlowAggregateBuilder.class);
    return new DocumentFlowLoadingCompleteReducer(documentFlowAggregateBuilder);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
