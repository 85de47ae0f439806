/*
 * Builds DefaultMainNavigationAsyncHandler objects for Toothpick from seven scope bindings: a
 * Messenger, the navigation core store, the screens provider, the chat, PIN and cabinet managers,
 * and a MainAppRouter. createInstance resolves them through getTargetScope in constructor order
 * and calls the constructor once. No flag is raised, so every request yields a new handler built
 * from the current bindings.
 */
package ru.brirolor.extern.common.navigation.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultMainNavigationAsyncHandler__Factory implements Factory<DefaultMainNavigationAsyncHandler> {
  /**
   * Returning false means the handler carries no scope of its own, so dependency lookups stay in
   * whichever scope requested it.
   */
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * The handler is not a singleton: Toothpick calls createInstance on every resolution instead of
   * reusing a stored handler.
   */
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * Releasable applies only to cached singletons, and with caching off this flag stays false as
   * well.
   */
  public boolean hasReleasableAnnotation() {
    return false;
  }

  public DefaultMainNavigationAsyncHandler createInstance(Scope scope) {
    // The Messenger is resolved first and the MainAppRouter last. Any failing lookup throws out of
    // this method with no handler created.
    Scope targetScope = getTargetScope(scope);
    /* binding ru.brirolor.extern.common.messenger.store.Messenger */
    ru.brirolor.extern.common.messenger.store.Messenger messenger_ru_brirolor_extern_common_messenger_store_Messenger = (ru.brirolor.extern.common.messenger.store.Messenger)targetScope.getInstance(ru.brirolor.extern.common.messenger.store.Messenger.class);
    /* binding ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore */
    ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore navigationCoreStore_ru_brirolor_extern_common_navigation_domain_store_NavigationCoreStore = (ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore)targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore.class);
    /* binding ru.brirolor.extern.common.navigation.ScreensProvider */
    ru.brirolor.extern.common.navigation.ScreensProvider screensProvider_ru_brirolor_extern_common_navigation_ScreensProvider = (ru.brirolor.extern.common.navigation.ScreensProvider)targetScope.getInstance(ru.brirolor.extern.common.navigation.ScreensProvider.class);
    /* binding ru.brirolor.chat.ChatManager */
    ru.brirolor.chat.ChatManager chatManager_ru_brirolor_chat_ChatManager = (ru.brirolor.chat.ChatManager)targetScope.getInstance(ru.brirolor.chat.ChatManager.class);
    /* binding ru.brirolor.pinlock.PinManager */
    ru.brirolor.pinlock.PinManager pinManager_ru_brirolor_pinlock_PinManager = (ru.brirolor.pinlock.PinManager)targetScope.getInstance(ru.brirolor.pinlock.PinManager.class);
    /* binding ru.brirolor.cabinet.CabinetManager */
    ru.brirolor.cabinet.CabinetManager cabinetManager_ru_brirolor_cabinet_CabinetManager = (ru.brirolor.cabinet.CabinetManager)targetScope.getInstance(ru.brirolor.cabinet.CabinetManager.class);
    /* binding ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter */
    ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter mainAppRouter_ru_brirolor_extern_common_navigation_cicerone_router_MainAppRouter = (ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter)targetScope.getInstance(ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter.class);
    // Seven arguments are passed in the constructor's order, with the Messenger first and the
    // router last, unlike the flow handler's six.
    DefaultMainNavigationAsyncHandler defaultMainNavigationAsyncHandler = new DefaultMainNavigationAsyncHandler(messenger_ru_brirolor_extern_common_messenger_store_Messenger, navigationCoreStore_ru_brirolor_extern_common_navigation_domain_store_NavigationCoreStore, screensProvider_ru_brirolor_extern_common_navigation_ScreensProvider, chatManager_ru_brirolor_chat_ChatManager, pinManager_ru_brirolor_pinlock_PinManager, cabinetManager_ru_brirolor_cabinet_CabinetManager, mainAppRouter_ru_brirolor_extern_common_navigation_cicerone_router_MainAppRouter);
    return defaultMainNavigationAsyncHandler;
  }

  /**
   * This is an identity mapping: the scope that makes the request is also the scope that supplies
   * the seven dependencies.
   */
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
