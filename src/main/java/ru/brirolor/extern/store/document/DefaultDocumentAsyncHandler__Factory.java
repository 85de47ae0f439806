/*
 * Creates a DefaultDocumentAsyncHandler from a CoreStore and a DocumentRepository obtained from
 * the scope handed to createInstance. Every annotation flag is false and the factory declares no
 * scope of its own, so it resolves in the caller's scope and returns a newly constructed handler
 * on every call.
 */
package ru.brirolor.extern.store.document;

import ru.brirolor.extern.repository.DocumentRepository;
import ru.brirolor.extern.store.CoreStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DefaultDocumentAsyncHandler}
 */
public final class DefaultDocumentAsyncHandler__Factory implements Factory<DefaultDocumentAsyncHandler> {
  @SuppressWarnings("unchecked")
  @Override
  public DefaultDocumentAsyncHandler createInstance(Scope scope) {
    final DefaultDocumentAsyncHandler component;
    {
      final Scope targetScope = getTargetScope(scope);
      final CoreStore arg0;
      arg0 = targetScope.getInstance(CoreStore.class);
      final DocumentRepository arg1;
      arg1 = targetScope.getInstance(DocumentRepository.class);
      // The store is resolved before the repository and passed first. If the repository lookup
      // fails, the handler is never built.
      component = new DefaultDocumentAsyncHandler(arg0, arg1);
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
