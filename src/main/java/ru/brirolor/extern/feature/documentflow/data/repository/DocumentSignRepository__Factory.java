/*
 * Builds a DocumentSignRepository for Toothpick by resolving the document-flow API and the crypto
 * certificate task DAO from the caller's scope, the same two types that
 * DocumentDecryptionRepository__Factory also requests. No scope or singleton flag is set, so each
 * injection runs createInstance and returns a new repository.
 */
package ru.brirolor.extern.feature.documentflow.data.repository;

import ru.brirolor.extern.feature.documentflow.data.repository.access.CryptoCertificateTaskDao;
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DocumentSignRepository__Factory implements Factory<DocumentSignRepository> {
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
  public DocumentSignRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are fetched one at a time in constructor order, so an exception from the first
    // lookup stops the second from running.
    DocumentFlowApi documentFlowApi0 = targetScope.getInstance(DocumentFlowApi.class);
    CryptoCertificateTaskDao cryptoCertificateTaskDao1 = targetScope.getInstance(CryptoCertificateTaskDao.class);
    return new DocumentSignRepository(documentFlowApi0, cryptoCertificateTaskDao1);
  }
}
