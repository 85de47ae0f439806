/*
 * Builds a DocumentTextDependencies for the Toothpick injector by resolving its single
 * DocumentFlowStore argument from the scope it is asked to create in.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentText.decompose;

import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentTextDependencies__Factory implements Factory<DocumentTextDependencies> {
  /**
   * Returning the given scope unchanged means the store is looked up in whatever scope requested
   * the instance, not in a fixed annotated one.
   */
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

  @SuppressWarnings("unchecked")
  @Override
  public DocumentTextDependencies createInstance(Scope scope) {
    // The lookup runs on every call, so each new DocumentTextDependencies gets whatever store the
    // scope holds at that moment.
    DocumentFlowStore targetDocumentFlowStore = (DocumentFlowStore) getTargetScope(scope).getInstance(DocumentFlowStore.class);
    return new DocumentTextDependencies(targetDocumentFlowStore);
  }
}
