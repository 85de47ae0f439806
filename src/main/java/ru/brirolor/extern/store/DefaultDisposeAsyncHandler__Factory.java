/*
 * Creates a DefaultDisposeAsyncHandler for Toothpick by fetching a CoreStore, a
 * DocumentFlowListAsyncHandler and a DssAsyncHandler from the given scope and passing them to the
 * constructor in that order. No scope or singleton flag is set, so getTargetScope hands back the
 * caller's scope unchanged and each call yields a fresh handler.
 */
package ru.brirolor.extern.store;

import ru.brirolor.extern.store.documentflowlist.DocumentFlowListAsyncHandler;
import ru.brirolor.extern.store.dss.DssAsyncHandler;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DefaultDisposeAsyncHandler}
 */
public final class DefaultDisposeAsyncHandler__Factory implements Factory<DefaultDisposeAsyncHandler> {
  @SuppressWarnings("unchecked")
  @Override
  public DefaultDisposeAsyncHandler createInstance(Scope scope) {
    final DefaultDisposeAsyncHandler component;
    {
      final Scope targetScope = getTargetScope(scope);
      final CoreStore arg0;
      arg0 = targetScope.getInstance(CoreStore.class);
      final DocumentFlowListAsyncHandler arg1;
      arg1 = targetScope.getInstance(DocumentFlowListAsyncHandler.class);
      final DssAsyncHandler arg2;
      arg2 = targetScope.getInstance(DssAsyncHandler.class);
      // The argument order must match the constructor's parameter order. Any lookup that fails
      // stops construction before this line.
      component = new DefaultDisposeAsyncHandler(arg0, arg1, arg2);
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
