/*
 * Provides DocumentDecryptionViewModel to Toothpick, built from a Router, a Messenger, a
 * DataErrorHandler and a DocumentFlowStore drawn from the caller's scope. Messenger and
 * DataErrorHandler here are the types under common.messenger.store and
 * common.shared.presentation.common, not the ones AccountListViewModel__Factory uses.
 */
package ru.brirolor.extern.presentation.document.crypto;

import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler;
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentDecryptionViewModel__Factory implements Factory<DocumentDecryptionViewModel> {
  public DocumentDecryptionViewModel createInstance(Scope scope) {
    // The four lookups run in constructor order and all go to the same scope, since getTargetScope
    // returns its argument.
    return new DocumentDecryptionViewModel(getTargetScope(scope).getInstance(Router.class),getTargetScope(scope).getInstance(Messenger.class),getTargetScope(scope).getInstance(DataErrorHandler.class),getTargetScope(scope).getInstance(DocumentFlowStore.class));
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
