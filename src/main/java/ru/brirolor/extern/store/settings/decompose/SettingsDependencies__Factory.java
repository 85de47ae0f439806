/*
 * Assembles SettingsDependencies for Toothpick from seven objects resolved in the requesting
 * scope: the messenger, data error handler, account aggregate builder, settings async handler,
 * global store, application store and navigation store. The async handler is requested through its
 * SettingsAsyncHandler interface, so the scope's binding decides the implementation. No annotation
 * query returns true, so each request builds a new SettingsDependencies.
 */
package ru.brirolor.extern.store.settings.decompose;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL") public final class SettingsDependencies__Factory implements Factory<ru.brirolor.extern.store.settings.decompose.SettingsDependencies> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.store.settings.decompose.SettingsDependencies createInstance(Scope scope) {
    // The requesting scope is used directly as the target, since no scope annotation is reported.
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.common.messenger.store.Messenger messenger = targetScope.getInstance(ru.brirolor.extern.common.messenger.store.Messenger.class);
    ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler dataErrorHandler = targetScope.getInstance(ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler.class);
    ru.brirolor.extern.feature.account.AccountAggregateBuilder accountAggregateBuilder = targetScope.getInstance(ru.brirolor.extern.feature.account.AccountAggregateBuilder.class);
    ru.brirolor.extern.store.settings.SettingsAsyncHandler settingsAsyncHandler = targetScope.getInstance(ru.brirolor.extern.store.settings.SettingsAsyncHandler.class);
    ru.brirolor.extern.store.global.GlobalStore store = targetScope.getInstance(ru.brirolor.extern.store.global.GlobalStore.class);
    ru.brirolor.extern.feature.application.ApplicationStore applicationStore = targetScope.getInstance(ru.brirolor.extern.feature.application.ApplicationStore.class);
    ru.brirolor.extern.common.navigation.domain.store.NavigationStore navigationStore = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
    // Seven positional arguments follow the constructor's order, with the global store between the
    // async handler and the application store. A new dependency has to be inserted at the matching
    // position in both places.
    return new ru.brirolor.extern.store.settings.decompose.SettingsDependencies(messenger, dataErrorHandler, accountAggregateBuilder, settingsAsyncHandler, store, applicationStore, navigationStore);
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
