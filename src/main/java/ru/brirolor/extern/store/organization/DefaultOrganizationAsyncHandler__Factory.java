/*
 * Builds a DefaultOrganizationAsyncHandler for Toothpick from the CoreStore and a
 * DocumentFlowRepository, both taken from a single target scope. DefaultDssAsyncHandler__Factory
 * requests the same CoreStore type, so handlers built in one scope receive whatever CoreStore
 * binding that scope holds.
 */
package ru.brirolor.extern.store.organization;

import ru.brirolor.extern.repository.DocumentFlowRepository;
import ru.brirolor.extern.store.CoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultOrganizationAsyncHandler__Factory implements Factory<DefaultOrganizationAsyncHandler> {

  @Override
  public DefaultOrganizationAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CoreStore coreStore = targetScope.getInstance(CoreStore.class);
    DocumentFlowRepository documentFlowRepository = targetScope.getInstance(DocumentFlowRepository.class);
    // The constructor takes the store first, then the repository; a failed lookup above stops
    // construction before this call.
    return new DefaultOrganizationAsyncHandler(coreStore, documentFlowRepository);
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
