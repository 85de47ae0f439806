/*
 * Builds a DefaultMainAsyncHandler for Toothpick by pulling its three dependencies from the scope
 * it is asked in and passing them to the constructor. Every annotation query answers false, so
 * Toothpick treats the handler as unscoped and creates a new one on each request.
 */
package ru.brirolor.extern.store.main;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class DefaultMainAsyncHandler__Factory implements Factory<ru.brirolor.extern.store.main.DefaultMainAsyncHandler> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.store.main.DefaultMainAsyncHandler createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so the three lookups below resolve against
    // the caller's scope.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.common.shared.store.global.GlobalCoreStore store = targetScope.getInstance(ru.brirolor.extern.common.shared.store.global.GlobalCoreStore.class);
    ru.brirolor.extern.common.shared.interactor.PushInteractor pushInteractor = targetScope.getInstance(ru.brirolor.extern.common.shared.interactor.PushInteractor.class);
    ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository feedbackRepository = targetScope.getInstance(ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository.class);
    // Arguments are positional and follow the constructor's order: store, push interactor,
    // feedback repository.
    return new ru.brirolor.extern.store.main.DefaultMainAsyncHandler(store, pushInteractor, feedbackRepository);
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
