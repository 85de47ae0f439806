/*
 * Assembles a DefaultDssAsyncHandler for Toothpick from three collaborators supplied by the scope:
 * the CoreStore, a DssCryptoRepository and a DocumentDecryptionRepository. The target scope is
 * resolved once and reused for all three lookups, and every flag method answers false, so the
 * factory declares no scope binding or caching.
 */
package ru.brirolor.extern.store.dss;

import ru.brirolor.extern.repository.DocumentDecryptionRepository;
import ru.brirolor.extern.repository.DssCryptoRepository;
import ru.brirolor.extern.store.CoreStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultDssAsyncHandler__Factory implements Factory<DefaultDssAsyncHandler> {

  @Override
  public DefaultDssAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CoreStore coreStore = targetScope.getInstance(CoreStore.class);
    DssCryptoRepository dssCryptoRepository = targetScope.getInstance(DssCryptoRepository.class);
    DocumentDecryptionRepository documentDecryptionRepository = targetScope.getInstance(DocumentDecryptionRepository.class);
    // Arguments go in the constructor's order, store first; a lookup that throws above stops
    // construction before this call.
    return new DefaultDssAsyncHandler(coreStore, dssCryptoRepository, documentDecryptionRepository);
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
