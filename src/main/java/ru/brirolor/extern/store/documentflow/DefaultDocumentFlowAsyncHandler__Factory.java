/*
 * Builds a DefaultDocumentFlowAsyncHandler from three scope lookups: the CoreStore, a
 * DocumentFlowRepository and a CertificateRepository. All three are resolved in the scope the
 * caller passes, because getTargetScope returns it as is, and the results go to the constructor in
 * that order. No instance is cached here, so each call creates a new handler.
 */
package ru.brirolor.extern.store.documentflow;

import ru.brirolor.extern.repository.CertificateRepository;
import ru.brirolor.extern.repository.DocumentFlowRepository;
import ru.brirolor.extern.store.CoreStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DefaultDocumentFlowAsyncHandler}
 */
public final class DefaultDocumentFlowAsyncHandler__Factory implements Factory<DefaultDocumentFlowAsyncHandler> {
  @SuppressWarnings("unchecked")
  @Override
  public DefaultDocumentFlowAsyncHandler createInstance(Scope scope) {
    final DefaultDocumentFlowAsyncHandler component;
    {
      final Scope targetScope = getTargetScope(scope);
      final CoreStore arg0;
      arg0 = targetScope.getInstance(CoreStore.class);
      final DocumentFlowRepository arg1;
      arg1 = targetScope.getInstance(DocumentFlowRepository.class);
      final CertificateRepository arg2;
      arg2 = targetScope.getInstance(CertificateRepository.class);
      // The two repositories are distinct types, so swapping their positions would not compile.
      // The store must stay first to match the constructor.
      component = new DefaultDocumentFlowAsyncHandler(arg0, arg1, arg2);
    }
    return component;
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
  public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
