/*
 * Builds a DefaultDocumentAsyncHandler for Toothpick from the document flow core store and the
 * document repository. Both are resolved from the requesting scope, since getTargetScope returns
 * the scope unchanged. The flags are all false, so Toothpick applies no singleton or scope caching
 * and runs createInstance for every injection of this handler.
 */
package ru.brirolor.extern.feature.documentflow.domain.document;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DefaultDocumentAsyncHandler__Factory implements Factory<DefaultDocumentAsyncHandler> {
  @Override
  public DefaultDocumentAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Core store is fetched first; if either lookup fails, the constructor is never reached.
    ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore documentFlowCoreStore = (ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore.class);
    ru.brirolor.extern.feature.documentflow.data.repository.DocumentRepository documentRepository = (ru.brirolor.extern.feature.documentflow.data.repository.DocumentRepository) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.data.repository.DocumentRepository.class);
    // Arguments follow the constructor's order: core store, then repository.
    return new DefaultDocumentAsyncHandler(documentFlowCoreStore, documentRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
