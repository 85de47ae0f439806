/*
 * Builds a DefaultDocumentFlowAsyncHandler for Toothpick by resolving seven collaborators from the
 * requesting scope. These are the core store, the document flow and certificate repositories, the
 * session repository, the option interactor, the document flow list bus and the messenger. All are
 * fetched in constructor order and passed straight to the handler. No flag is set, so the handler
 * is recreated on every injection rather than shared as a singleton.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow;

import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.shared.repository.CertificateRepository;
import ru.brirolor.extern.common.shared.repository.OptionInteractor;
import ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList.DocumentFlowListRxBus;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DefaultDocumentFlowAsyncHandler__Factory implements Factory<DefaultDocumentFlowAsyncHandler> {
  @Override
  public DefaultDocumentFlowAsyncHandler createInstance(Scope scope) {
    // Because getTargetScope returns its argument, each of the seven lookups below starts in the
    // requesting scope.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore documentFlowCoreStore = (ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowCoreStore.class);
    ru.brirolor.extern.feature.documentflow.data.repository.DocumentFlowRepository documentFlowRepository = (ru.brirolor.extern.feature.documentflow.data.repository.DocumentFlowRepository) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.data.repository.DocumentFlowRepository.class);
    CertificateRepository certificateRepository = (CertificateRepository) targetScope.getInstance(CertificateRepository.class);
    SessionRepository sessionRepository = (SessionRepository) targetScope.getInstance(SessionRepository.class);
    OptionInteractor optionInteractor = (OptionInteractor) targetScope.getInstance(OptionInteractor.class);
    DocumentFlowListRxBus documentFlowListRxBus = (DocumentFlowListRxBus) targetScope.getInstance(DocumentFlowListRxBus.class);
    Messenger messenger = (Messenger) targetScope.getInstance(Messenger.class);
    // Argument order is core store, document flow repository, certificate repository, session
    // repository, option interactor, list bus, messenger.
    return new DefaultDocumentFlowAsyncHandler(documentFlowCoreStore, documentFlowRepository, certificateRepository, sessionRepository, optionInteractor, documentFlowListRxBus, messenger);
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

  /**
   * Returning false here and in the other flags marks the type as unscoped, so no instance is kept
   * between injections.
   */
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
