/*
 * Builds a DocumentRepository for Toothpick from the service API, document mapper, analytics and
 * document file repository held in the scope. The scope passes through unchanged, and all
 * annotation flags are false.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentRepository__Factory implements Factory<ru.brirolor.extern.repository.DocumentRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.repository.DocumentRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Parameter order matches the DocumentRepository constructor. One of the dependencies,
    // DocumentFileRepository, is itself a repository resolved through the same scope.
    return new ru.brirolor.extern.repository.DocumentRepository(
      (ru.brirolor.extern.network.ServiceApi) targetScope.getInstance(ru.brirolor.extern.network.ServiceApi.class),
      (ru.brirolor.extern.network.mapper.DocumentMapper) targetScope.getInstance(ru.brirolor.extern.network.mapper.DocumentMapper.class),
      (ru.brirolor.extern.analytics.Analytics) targetScope.getInstance(ru.brirolor.extern.analytics.Analytics.class),
      (ru.brirolor.extern.repository.DocumentFileRepository) targetScope.getInstance(ru.brirolor.extern.repository.DocumentFileRepository.class)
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
