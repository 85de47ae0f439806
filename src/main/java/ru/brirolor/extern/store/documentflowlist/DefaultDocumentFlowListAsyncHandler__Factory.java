/*
 * Assembles DefaultDocumentFlowListAsyncHandler for the Toothpick injector. It resolves eleven
 * collaborators from the caller's scope, including stores, repositories, buses and interactors,
 * and passes them to the constructor. All annotation checks return false, so the handler is not
 * bound to a named scope or cached as a singleton or releasable. Each createInstance call builds a
 * new handler, though the dependencies it receives may themselves be shared instances if the scope
 * binds them that way.
 */
package ru.brirolor.extern.store.documentflowlist;

import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository;
import ru.brirolor.extern.common.shared.repository.AccountRepository;
import ru.brirolor.extern.common.shared.repository.CertificateRepository;
import ru.brirolor.extern.common.shared.repository.NewYearRepository;
import ru.brirolor.extern.common.shared.repository.OptionInteractor;
import ru.brirolor.extern.common.shared.rxBus.BaseRxBus;
import ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList.DocumentFlowListRxBus;
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore;
import ru.brirolor.extern.interactor.DssCryptoInteractor;
import ru.brirolor.extern.repository.DocumentFlowListRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultDocumentFlowListAsyncHandler__Factory implements Factory<DefaultDocumentFlowListAsyncHandler> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // With no scope annotation, the caller's scope is used as the target for every lookup below.
    return scope;
  }

  @Override
  @SuppressWarnings({ "unchecked", "DefaultAnnotationParam" })
  public DefaultDocumentFlowListAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The eleven lookups follow the constructor's parameter order, param0 through param10. Adding,
    // removing or reordering a constructor parameter means changing this list to match. If any one
    // type cannot be resolved from the scope chain, getInstance throws and none of the later
    // lookups run.
    GlobalCoreStore param0 = targetScope.getInstance(GlobalCoreStore.class);
    DocumentFlowListRepository param1 = targetScope.getInstance(DocumentFlowListRepository.class);
    DssCryptoInteractor param2 = targetScope.getInstance(DssCryptoInteractor.class);
    CertificateRepository param3 = targetScope.getInstance(CertificateRepository.class);
    SessionRepository param4 = targetScope.getInstance(SessionRepository.class);
    DocumentFlowListRxBus param5 = targetScope.getInstance(DocumentFlowListRxBus.class);
    AccountRepository param6 = targetScope.getInstance(AccountRepository.class);
    FeedbackRepository param7 = targetScope.getInstance(FeedbackRepository.class);
    BaseRxBus param8 = targetScope.getInstance(BaseRxBus.class);
    OptionInteractor param9 = targetScope.getInstance(OptionInteractor.class);
    NewYearRepository param10 = targetScope.getInstance(NewYearRepository.class);
    // Arguments are passed positionally, so each one must line up with the constructor parameter
    // of the same type.
    return new DefaultDocumentFlowListAsyncHandler(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
  }
}
