/*
 * Creates DocumentFlowSelectDocumentReducer objects for Toothpick by fetching a
 * DocumentFlowDemandReducer from the caller's scope and giving it to the constructor. No flag is
 * set, so a new reducer is made on each request.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowSelectDocumentReducer__Factory implements Factory<DocumentFlowSelectDocumentReducer> {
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
  public DocumentFlowSelectDocumentReducer createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    // Fetching this reducer also runs its own factory, which in turn fetches a crypto-session
    // object, so one request causes a chain of three creations.
    DocumentFlowDemandReducer sedoDemandReducer = toothpick_scope.getInstance(DocumentFlowDemandReducer.class);
    DocumentFlowSelectDocumentReducer selectDocumentReducer = new DocumentFlowSelectDocumentReducer(sedoDemandReducer);
    // The new reducer goes back to the caller without being stored in any scope.
    return selectDocumentReducer;
  }
}
