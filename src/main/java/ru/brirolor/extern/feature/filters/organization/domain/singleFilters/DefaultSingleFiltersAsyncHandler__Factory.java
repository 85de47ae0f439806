/*
 * Builds a DefaultSingleFiltersAsyncHandler for the Toothpick injector. It constructs the handler
 * from a SingleFiltersCoreStore taken from the requesting scope. It then applies the
 * ScreenListenerEmitterAsyncHandler member injector so the members declared on that parent type
 * are set as well. All annotation flags return false.
 */
package ru.brirolor.extern.feature.filters.organization.domain.singleFilters;

import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitterAsyncHandler;
import ru.brirolor.extern.common.shared.store.screenListener.ScreenListenerEmitterAsyncHandler__MemberInjector;
import ru.brirolor.extern.feature.filters.organization.domain.singleFilters.store.SingleFiltersCoreStore;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DefaultSingleFiltersAsyncHandler__Factory implements Factory<DefaultSingleFiltersAsyncHandler> {
  private MemberInjector<ScreenListenerEmitterAsyncHandler> memberInjector = new ScreenListenerEmitterAsyncHandler__MemberInjector();

  @Override
  public DefaultSingleFiltersAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DefaultSingleFiltersAsyncHandler targetInstance = new DefaultSingleFiltersAsyncHandler(
        targetScope.getInstance(SingleFiltersCoreStore.class)
    );
    // Injection runs on the finished instance and from the same scope as the constructor argument,
    // so the handler is complete only once this call returns.
    memberInjector.inject(targetInstance, targetScope);
    return targetInstance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
