/*
 * Creates a DefaultSettingsAsyncHandler for Toothpick by resolving six collaborators from the
 * requesting scope: the global core store, the session, account and user repositories, the pin
 * manager and the option interactor. Each annotation query answers false, so no instance is cached
 * and each request builds a new handler.
 */
package ru.brirolor.extern.store.settings;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class DefaultSettingsAsyncHandler__Factory implements Factory<ru.brirolor.extern.store.settings.DefaultSettingsAsyncHandler> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.store.settings.DefaultSettingsAsyncHandler createInstance(Scope scope) {
    // The target scope is the requesting scope, since the handler declares no scope of its own,
    // and every lookup below goes through it.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.common.shared.store.global.GlobalCoreStore store = targetScope.getInstance(ru.brirolor.extern.common.shared.store.global.GlobalCoreStore.class);
    ru.brirolor.extern.common.domain.repositories.SessionRepository sessionRepository = targetScope.getInstance(ru.brirolor.extern.common.domain.repositories.SessionRepository.class);
    ru.brirolor.extern.common.shared.repository.AccountRepository accountRepository = targetScope.getInstance(ru.brirolor.extern.common.shared.repository.AccountRepository.class);
    ru.brirolor.pinlock.PinManager pinManager = targetScope.getInstance(ru.brirolor.pinlock.PinManager.class);
    ru.brirolor.extern.repository.UserRepository userRepository = targetScope.getInstance(ru.brirolor.extern.repository.UserRepository.class);
    ru.brirolor.extern.common.shared.repository.OptionInteractor optionInteractor = targetScope.getInstance(ru.brirolor.extern.common.shared.repository.OptionInteractor.class);
    // The six arguments are positional and follow the constructor's order, with the user
    // repository placed after the pin manager and before the option interactor.
    return new ru.brirolor.extern.store.settings.DefaultSettingsAsyncHandler(store, sessionRepository, accountRepository, pinManager, userRepository, optionInteractor);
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
