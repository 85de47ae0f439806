/*
 * Wires up the top-level DocumentFlowReducer for Toothpick by fetching four reducer-side
 * collaborators and a ScreensProvider from the caller's scope and passing them to the constructor.
 * The sub-reducers come from their own unscoped factories, so each has collaborators separate from
 * the ones this reducer receives directly.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowReducer__Factory implements Factory<DocumentFlowReducer> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope serves both as the object's home and as the source for the lookups below.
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
  public DocumentFlowReducer createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    DocumentFlowLoadingCompleteReducer loadingCompleteReducer = toothpick_scope.getInstance(DocumentFlowLoadingCompleteReducer.class);
    DocumentFlowSelectDocumentReducer selectDocumentReducer = toothpick_scope.getInstance(DocumentFlowSelectDocumentReducer.class);
    // Assuming the default factory binding, this crypto-session object is a different one from the
    // one DocumentFlowDemandReducer receives in its own factory.
    DocumentFlowGetCryptoSession getCryptoSession = toothpick_scope.getInstance(DocumentFlowGetCryptoSession.class);
    // In the same way, this demand reducer is separate from the one
    // DocumentFlowSelectDocumentReducer builds for itself when it is fetched on the line above.
    DocumentFlowDemandReducer sedoDemandReducer = toothpick_scope.getInstance(DocumentFlowDemandReducer.class);
    ScreensProvider screenProvider = toothpick_scope.getInstance(ScreensProvider.class);
    // Arguments go in fetch order; a new reducer is returned on every request because no singleton
    // or scope flag is set.
    DocumentFlowReducer documentFlowReducer = new DocumentFlowReducer(loadingCompleteReducer, selectDocumentReducer, getCryptoSession, sedoDemandReducer, screenProvider);
    return documentFlowReducer;
  }
}
