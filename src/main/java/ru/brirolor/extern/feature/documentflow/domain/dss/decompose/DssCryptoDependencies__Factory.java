/*
 * Builds the DssCryptoDependencies bundle for Toothpick by collecting a Messenger, a
 * DataErrorHandler, the DocumentFlowStore and a DssCryptoScreenUiBuilder from the requesting
 * scope. The four objects are resolved one after another and passed to the constructor in the same
 * order. No flag is set, so Toothpick neither keeps the bundle as a singleton nor ties it to a
 * named scope.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.decompose;

import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler;
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore;
import ru.brirolor.extern.feature.documentflow.presentation.dss.util.DssCryptoScreenUiBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoDependencies__Factory implements Factory<DssCryptoDependencies> {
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
  public DssCryptoDependencies createInstance(Scope scope) {
    // Reusing scope1 for every lookup keeps the UI builder and the store in the same scope as the
    // messenger and error handler.
    Scope scope1 = getTargetScope(scope);
    Messenger targetMessenger = (Messenger) scope1.getInstance(Messenger.class);
    DataErrorHandler targetDataErrorHandler = (DataErrorHandler) scope1.getInstance(DataErrorHandler.class);
    DocumentFlowStore targetDocumentFlowStore = (DocumentFlowStore) scope1.getInstance(DocumentFlowStore.class);
    DssCryptoScreenUiBuilder targetUiBuilder = (DssCryptoScreenUiBuilder) scope1.getInstance(DssCryptoScreenUiBuilder.class);
    return new DssCryptoDependencies(targetMessenger, targetDataErrorHandler, targetDocumentFlowStore, targetUiBuilder);
  }
}
