/*
 * Builds a DocumentFlowListRepository from the ServiceApi and a DocumentFlowMapper, both fetched
 * from the scope passed to createInstance, which getTargetScope returns unchanged. Each
 * createInstance call constructs a fresh repository, and the all-false flags request no caching.
 */
package ru.brirolor.extern.repository;

import ru.brirolor.extern.feature.documentflow.network.mapper.DocumentFlowMapper;
import ru.brirolor.extern.network.ServiceApi;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowListRepository__Factory implements Factory<DocumentFlowListRepository> {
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
  public DocumentFlowListRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The ServiceApi lookup comes first, so if it cannot be resolved the mapper is never
    // requested.
    ServiceApi serviceApi = targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class);
    DocumentFlowMapper documentFlowMapper = targetScope.getInstance(ru.brirolor.extern.feature.documentflow.network.mapper.DocumentFlowMapper.class);
    return new DocumentFlowListRepository(serviceApi, documentFlowMapper);
  }
}
