/*
 * Builds DefaultDocumentFlowListFilterAsyncHandler for the Toothpick injector from five
 * dependencies resolved in the caller's scope: the global store, the document-flow list
 * repository, two filter screen listeners and the session repository. Every annotation flag is
 * false, so no scope binding or caching applies. Each createInstance call produces a new handler.
 */
package ru.brirolor.extern.store.documentflowlist;

import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.common.shared.rxBus.feature.filter.FilterOrganizationScreenListener;
import ru.brirolor.extern.common.shared.rxBus.feature.filter.SingleFiltersScreenListener;
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore;
import ru.brirolor.extern.repository.DocumentFlowListRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultDocumentFlowListFilterAsyncHandler__Factory implements Factory<DefaultDocumentFlowListFilterAsyncHandler> {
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
    // The caller's scope is kept as the target because the class declares no scope annotation.
    return scope;
  }

  @Override
  @SuppressWarnings({ "unchecked", "DefaultAnnotationParam" })
  public DefaultDocumentFlowListFilterAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run in constructor order. A missing binding for any of the five types throws
    // from getInstance and stops creation there.
    GlobalCoreStore param0 = targetScope.getInstance(GlobalCoreStore.class);
    DocumentFlowListRepository param1 = targetScope.getInstance(DocumentFlowListRepository.class);
    FilterOrganizationScreenListener param2 = targetScope.getInstance(FilterOrganizationScreenListener.class);
    SingleFiltersScreenListener param3 = targetScope.getInstance(SingleFiltersScreenListener.class);
    SessionRepository param4 = targetScope.getInstance(SessionRepository.class);
    return new DefaultDocumentFlowListFilterAsyncHandler(param0, param1, param2, param3, param4);
  }
}
