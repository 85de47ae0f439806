/*
 * Supplies Toothpick with a DocumentDecryptionRepository built from the service API and the DSS
 * crypto mapper found in the injecting scope. The scope is used unchanged, and every annotation
 * check returns false.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentDecryptionRepository__Factory implements Factory<ru.brirolor.extern.repository.DocumentDecryptionRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.repository.DocumentDecryptionRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The mapper is the network.mapper DssCryptoMapper, a different type from the
    // common.network.mappers one injected into DssCryptoRepository, so the import path matters
    // when editing.
    return new ru.brirolor.extern.repository.DocumentDecryptionRepository(
      (ru.brirolor.extern.network.ServiceApi) targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class),
      (ru.brirolor.extern.network.mapper.DssCryptoMapper) targetScope.getInstance(ru.brirolor.extern.network.mapper.DssCryptoMapper.class)
    );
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
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
