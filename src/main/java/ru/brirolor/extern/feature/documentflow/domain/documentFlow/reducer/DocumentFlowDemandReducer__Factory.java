/*
 * Builds a DocumentFlowDemandReducer for Toothpick by first fetching a
 * DocumentFlowGetCryptoSession from the caller's scope and handing it to the constructor; no flag
 * is set, so each request makes a new reducer.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowDemandReducer__Factory implements Factory<DocumentFlowDemandReducer> {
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
  public DocumentFlowDemandReducer createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    // Unless the scope binds this class some other way, its factory is unscoped, so this reducer
    // gets a crypto-session object of its own rather than one shared with other reducers.
    DocumentFlowGetCryptoSession getCryptoSession = toothpick_scope.getInstance(DocumentFlowGetCryptoSession.class);
    // The reducer is returned directly and not cached.
    DocumentFlowDemandReducer sedoDemandReducer = new DocumentFlowDemandReducer(getCryptoSession);
    return sedoDemandReducer;
  }
}
