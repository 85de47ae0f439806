/*
 * Builds a SettingsViewModel for Toothpick by pulling each of its ten constructor dependencies out
 * of the injecting scope and passing them in constructor order. getTargetScope hands back the
 * caller's scope unchanged, so all lookups happen there. The five flag methods all answer false,
 * telling Toothpick the class carries no scope, singleton or releasable annotation.
 */
package ru.brirolor.extern.presentation.settings;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsViewModel__Factory implements Factory<ru.brirolor.extern.presentation.settings.SettingsViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.presentation.settings.SettingsViewModel createInstance(Scope scope) {
    // Resolved once so all ten lookups go through the same scope, which here is simply the scope
    // passed in.
    Scope targetScope = getTargetScope(scope);
    // Arguments must stay in the exact order and types of the SettingsViewModel constructor, so
    // adding or reordering a constructor parameter needs the same change here. A new view model is
    // built on every call.
    return new ru.brirolor.extern.presentation.settings.SettingsViewModel(
      (com.github.terrakok.cicerone.Router) targetScope.getInstance(com.github.terrakok.cicerone.Router.class),
      (ru.brirolor.messenger.Messenger) targetScope.getInstance(ru.brirolor.messenger.Messenger.class),
      (ru.brirolor.pinlock.PinManager) targetScope.getInstance(ru.brirolor.pinlock.PinManager.class),
      (ru.brirolor.cabinet.CabinetManager) targetScope.getInstance(ru.brirolor.cabinet.CabinetManager.class),
      (ru.brirolor.extern.presentation.common.DataErrorHandler) targetScope.getInstance(ru.brirolor.extern.presentation.common.DataErrorHandler.class),
      (ru.brirolor.extern.interactor.SessionInteractor) targetScope.getInstance(ru.brirolor.extern.interactor.SessionInteractor.class),
      (ru.brirolor.extern.coordinator.AccountCoordinator) targetScope.getInstance(ru.brirolor.extern.coordinator.AccountCoordinator.class),
      (ru.brirolor.extern.interactor.UserInteractor) targetScope.getInstance(ru.brirolor.extern.interactor.UserInteractor.class),
      (ru.brirolor.extern.presentation.settings.UserNameChangedSharedModel) targetScope.getInstance(ru.brirolor.extern.presentation.settings.UserNameChangedSharedModel.class),
      (ru.brirolor.extern.store.Store) targetScope.getInstance(ru.brirolor.extern.store.Store.class)
    );
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
