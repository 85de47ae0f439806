/*
 * Assembles CertificateChoiceDependencies for Toothpick from the document flow store and the
 * resource provider found in the requesting scope. Both are looked up before the constructor runs.
 * Every flag returns false, so each injection gets a new dependencies object, though the store and
 * provider inside it are whatever the scope hands back.
 */
package ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CertificateChoiceDependencies__Factory implements Factory<CertificateChoiceDependencies> {
  @Override
  public CertificateChoiceDependencies createInstance(Scope scope) {
    // Resolution starts at the scope passed in, because getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore documentFlowStore = (ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = (ru.brirolor.components.environment.ResourceProvider) targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    // Store comes first and resource provider second, matching the constructor's parameter order.
    return new CertificateChoiceDependencies(documentFlowStore, resourceProvider);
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
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
