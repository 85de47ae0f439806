/*
 * Supplies DocumentFlowLoadingCompleteReducer objects to Toothpick: createInstance fetches a
 * DocumentFlowAggregateBuilder from the caller's scope and passes it to the constructor. With
 * every flag false, no reducer is cached and each request makes another.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer;

import ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder.DocumentFlowAggregateBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowLoadingCompleteReducer__Factory implements Factory<DocumentFlowLoadingCompleteReducer> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // The lookup in createInstance goes to this same scope.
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
  public DocumentFlowLoadingCompleteReducer createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    // The aggregate builder has to be resolvable from the scope; if the lookup throws, no reducer
    // is created.
    DocumentFlowAggregateBuilder aggregateBuilder = toothpick_scope.getInstance(DocumentFlowAggregateBuilder.class);
    // This is the single constructor argument; the reducer keeps whatever builder the scope
    // supplied.
    DocumentFlowLoadingCompleteReducer loadingCompleteReducer = new DocumentFlowLoadingCompleteReducer(aggregateBuilder);
    return loadingCompleteReducer;
  }
}
