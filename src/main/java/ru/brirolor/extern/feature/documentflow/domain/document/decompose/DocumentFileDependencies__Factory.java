/*
 * Assembles DocumentFileDependencies for Toothpick from four scope lookups: data error handler,
 * resource provider, document flow store and document async handler. The async handler is
 * requested through the DocumentAsyncHandler type, so the scope decides which implementation is
 * used. Because no flag is set, a new dependencies object is built for each injection.
 */
package ru.brirolor.extern.feature.documentflow.domain.document.decompose;

import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler;
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentAsyncHandler;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentFileDependencies__Factory implements Factory<DocumentFileDependencies> {
  @Override
  public DocumentFileDependencies createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DataErrorHandler dataErrorHandler = (DataErrorHandler) targetScope.getInstance(DataErrorHandler.class);
    ru.brirolor.components.environment.ResourceProvider resourceProvider = (ru.brirolor.components.environment.ResourceProvider) targetScope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore documentFlowStore = (ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore) targetScope.getInstance(ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore.class);
    // Requested by interface type; the binding for DocumentAsyncHandler in this scope or a parent
    // picks the concrete handler.
    DocumentAsyncHandler documentHandler = (DocumentAsyncHandler) targetScope.getInstance(DocumentAsyncHandler.class);
    // Argument order is error handler, resource provider, store, async handler, matching the
    // constructor.
    return new DocumentFileDependencies(dataErrorHandler, resourceProvider, documentFlowStore, documentHandler);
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
