/*
 * Supplies DssDecryptAsyncHandler instances to Toothpick. createInstance looks up the core store,
 * the decryption repository and the session repository in the requesting scope and calls the
 * constructor with them in that order. Because every annotation flag is false, nothing marks the
 * result for caching or scope release, so each resolution through this factory yields a new
 * handler.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.asyncHandler;

import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.feature.documentflow.data.repository.DocumentDecryptionRepository;
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DssDecryptAsyncHandler__Factory implements Factory<DssDecryptAsyncHandler> {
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

  @SuppressWarnings("unchecked")
  @Override
  public DssDecryptAsyncHandler createInstance(Scope scope) {
    // Dependencies are fetched in constructor-argument order, so reordering the constructor's
    // parameters requires changing the call below to match.
    Scope scope1 = getTargetScope(scope);
    DocumentFlowCoreStore targetStore = (DocumentFlowCoreStore) scope1.getInstance(DocumentFlowCoreStore.class);
    DocumentDecryptionRepository targetDocumentDecryptionRepository = (DocumentDecryptionRepository) scope1.getInstance(DocumentDecryptionRepository.class);
    SessionRepository targetSessionRepository = (SessionRepository) scope1.getInstance(SessionRepository.class);
    return new DssDecryptAsyncHandler(targetStore, targetDocumentDecryptionRepository, targetSessionRepository);
  }
}
