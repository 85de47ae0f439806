/*
 * Assembles a DocumentFlowRepository for Toothpick from four scope-resolved collaborators: the
 * document-flow API, a document-flow mapper, a check-demand mapper and the DSS crypto mapper.
 * getTargetScope hands back the incoming scope and all has* flags are false. Each request
 * therefore runs createInstance again and returns a fresh repository.
 */
package ru.brirolor.extern.feature.documentflow.data.repository;

import ru.brirolor.extern.common.network.mappers.CheckDemandMapper;
import ru.brirolor.extern.common.network.mappers.DssCryptoMapper;
import ru.brirolor.extern.feature.documentflow.network.DocumentFlowApi;
import ru.brirolor.extern.feature.documentflow.network.mapper.DocumentFlowMapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DocumentFlowRepository__Factory implements Factory<DocumentFlowRepository> {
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
  public DocumentFlowRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // DocumentDecryptionRepository__Factory also requests the DocumentFlowApi and DssCryptoMapper
    // types; whether the two repositories receive the same objects depends only on how the scope
    // binds those types.
    DocumentFlowApi documentFlowApi0 = targetScope.getInstance(DocumentFlowApi.class);
    DocumentFlowMapper documentFlowMapper1 = targetScope.getInstance(DocumentFlowMapper.class);
    CheckDemandMapper checkDemandMapper2 = targetScope.getInstance(CheckDemandMapper.class);
    DssCryptoMapper dssCryptoMapper3 = targetScope.getInstance(DssCryptoMapper.class);
    return new DocumentFlowRepository(documentFlowApi0, documentFlowMapper1, checkDemandMapper2, dssCryptoMapper3);
  }
}
