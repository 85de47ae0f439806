/*
 * Builds a DocumentFlowFeatureReducer for Toothpick by resolving four reducers from the injection
 * scope and passing them to its constructor. createInstance asks getTargetScope where to look, and
 * that is always the scope the request arrived on. So the flow, document, DSS and
 * certificate-choice reducers must be resolvable from that scope or a parent.
 */
package ru.brirolor.extern.feature.documentflow.domain;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentFlowFeatureReducer__Factory implements Factory<DocumentFlowFeatureReducer> {
  @Override
  public DocumentFlowFeatureReducer createInstance(Scope scope) {
    // Lookups start in the requesting scope itself rather than a named or root scope.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer.DocumentFlowReducer documentFlowReducer = (ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer.DocumentFlowReducer) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer.DocumentFlowReducer.class);
    ru.brirolor.extern.feature.documentflow.domain.document.DocumentReducer documentReducer = (ru.brirolor.extern.feature.documentflow.domain.document.DocumentReducer) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.document.DocumentReducer.class);
    ru.brirolor.extern.feature.documentflow.domain.dss.reducer.DssReducer dssReducer = (ru.brirolor.extern.feature.documentflow.domain.dss.reducer.DssReducer) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.dss.reducer.DssReducer.class);
    ru.brirolor.extern.feature.documentflow.domain.certificateChoice.CertificateChoiceReducer certificateChoiceReducer = (ru.brirolor.extern.feature.documentflow.domain.certificateChoice.CertificateChoiceReducer) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.certificateChoice.CertificateChoiceReducer.class);
    // Arguments follow the constructor's order: flow reducer, document reducer, DSS reducer,
    // certificate-choice reducer.
    return new DocumentFlowFeatureReducer(documentFlowReducer, documentReducer, dssReducer, certificateChoiceReducer);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flag methods return false, so Toothpick treats the reducer as unscoped and calls
   * createInstance again for each injection.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
