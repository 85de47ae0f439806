/*
 * Builds a DefaultOptionsAsyncHandler for Toothpick from three scope lookups: the global core
 * store, the option interactor and the session repository. All five annotation queries return
 * false, so the handler is unscoped and a new instance is made on every request.
 */
package ru.brirolor.extern.store.options;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class DefaultOptionsAsyncHandler__Factory implements Factory<ru.brirolor.extern.store.options.DefaultOptionsAsyncHandler> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.store.options.DefaultOptionsAsyncHandler createInstance(Scope scope) {
    // Using the passed scope as the target means all three lookups below resolve against the
    // caller's scope.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.common.shared.store.global.GlobalCoreStore store = targetScope.getInstance(ru.brirolor.extern.common.shared.store.global.GlobalCoreStore.class);
    ru.brirolor.extern.common.shared.repository.OptionInteractor optionInteractor = targetScope.getInstance(ru.brirolor.extern.common.shared.repository.OptionInteractor.class);
    ru.brirolor.extern.common.domain.repositories.SessionRepository sessionRepository = targetScope.getInstance(ru.brirolor.extern.common.domain.repositories.SessionRepository.class);
    // Arguments are passed in the constructor's parameter order: store, option interactor, session
    // repository.
    return new ru.brirolor.extern.store.options.DefaultOptionsAsyncHandler(store, optionInteractor, sessionRepository);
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
