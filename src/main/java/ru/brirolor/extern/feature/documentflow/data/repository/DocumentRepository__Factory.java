/*
 * Creates DocumentRepository for Toothpick from the document-flow API, a document mapper and a
 * DocumentFileRepository, all looked up in the requesting scope. Because nothing is cached, each
 * call yields a new repository.
 */
package ru.brirolor.extern.feature.documentflow.data.repository;

import ru.brirolor.extern.common.network.mappers.DocumentMapper;
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DocumentRepository__Factory implements Factory<DocumentRepository> {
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
  public DocumentRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DocumentFlowApi documentFlowApi0 = targetScope.getInstance(DocumentFlowApi.class);
    DocumentMapper documentMapper1 = targetScope.getInstance(DocumentMapper.class);
    // Resolving this repository may itself invoke DocumentFileRepository__Factory, which needs an
    // Application from the same scope; if that lookup fails, the DocumentRepository constructor
    // never runs.
    DocumentFileRepository documentFileRepository2 = targetScope.getInstance(DocumentFileRepository.class);
    return new DocumentRepository(documentFlowApi0, documentMapper1, documentFileRepository2);
  }
}
