/*
 * Creates a DocumentFlowReducer for Toothpick around a DocumentFlowLoadingCompleteReducer taken
 * from the requesting scope; with every flag false, nothing is declared singleton, scoped or
 * releasable.
 */
package ru.brirolor.extern.store.documentflow.reducer;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowReducer__Factory implements Factory<DocumentFlowReducer> {

  @Override
  public DocumentFlowReducer createInstance(Scope scope) {
    // This lookup can go through DocumentFlowLoadingCompleteReducer__Factory, so building this
    // reducer can also resolve a DocumentFlowAggregateBuilder from the same scope.
    DocumentFlowLoadingCompleteReducer documentFlowLoadingCompleteReducer = getTargetScope(scope).getInstance(DocumentFlowLoadingCompleteReducer.class);
    return new DocumentFlowReducer(documentFlowLoadingCompleteReducer);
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
