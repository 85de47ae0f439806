/*
 * Builds a DocumentDecryptionRepository for Toothpick by resolving the document-flow API, the DSS
 * crypto mapper and the crypto certificate task DAO from the requesting scope and passing them to
 * its constructor. With every has* flag false the repository is unscoped and uncached, so two
 * injections yield two separate repositories. Those repositories can still share the same API,
 * mapper and DAO objects if the scope binds those types as singletons.
 */
package ru.brirolor.extern.feature.documentflow.data.repository;

import ru.brirolor.extern.common.network.mappers.DssCryptoMapper;
import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao;
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DocumentDecryptionRepository__Factory implements Factory<DocumentDecryptionRepository> {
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

  @Override
  public DocumentDecryptionRepository createInstance(Scope scope) {
    // Lookups go through targetScope rather than scope, so they follow whatever getTargetScope
    // returns.
    Scope targetScope = getTargetScope(scope);
    DocumentFlowApi documentFlowApi0 = targetScope.getInstance(DocumentFlowApi.class);
    DssCryptoMapper dssCryptoMapper1 = targetScope.getInstance(DssCryptoMapper.class);
    CryptoCertificateTaskDao cryptoCertificateTaskDao2 = targetScope.getInstance(CryptoCertificateTaskDao.class);
    return new DocumentDecryptionRepository(documentFlowApi0, dssCryptoMapper1, cryptoCertificateTaskDao2);
  }
}
