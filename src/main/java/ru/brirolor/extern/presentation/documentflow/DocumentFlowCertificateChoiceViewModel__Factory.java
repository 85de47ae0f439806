/*
 * Builds a DocumentFlowCertificateChoiceViewModel for the Toothpick injector by looking up its
 * three dependencies in the scope that asks for it. createInstance first resolves the target
 * scope, then fetches the store, router and resource provider there and passes them to the
 * constructor.
 */
package ru.brirolor.extern.presentation.documentflow;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowCertificateChoiceViewModel__Factory implements Factory<DocumentFlowCertificateChoiceViewModel> {
  @Override
  public DocumentFlowCertificateChoiceViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DocumentFlowStore store = targetScope.getInstance(DocumentFlowStore.class);
    Router router = targetScope.getInstance(Router.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    // A new view model is returned on each call, and nothing is cached here.
    return new DocumentFlowCertificateChoiceViewModel(store, router, resourceProvider);
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
