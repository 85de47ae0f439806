/*
 * Supplies Toothpick with DefaultFlowNavigationAsyncHandler instances wired to six dependencies:
 * the navigation core store, the screens provider, the chat, PIN and cabinet managers, and a
 * FlowRouter. createInstance looks each one up in the caller's scope and passes them by position
 * to the constructor. Unlike the factory for the main handler, it takes a FlowRouter and no
 * Messenger.
 */
package ru.brirolor.extern.common.navigation.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultFlowNavigationAsyncHandler__Factory implements Factory<DefaultFlowNavigationAsyncHandler> {
  /**
   * Reporting no scope annotation lets the handler be requested from any scope, and getTargetScope
   * then keeps that scope for the lookups.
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
   * No singleton or releasable flag is set, so Toothpick keeps no instance. Two requests give two
   * handlers, each with its own lookups of the dependencies.
   */
  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public DefaultFlowNavigationAsyncHandler createInstance(Scope scope) {
    // Dependencies are fetched one at a time in constructor order. An exception from any
    // getInstance call, such as a missing binding, stops the build before the handler exists.
    Scope targetScope = getTargetScope(scope);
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
    /* binding ru.brirolor.extern.common.navigation.cicerone.router.FlowRouter */
    ru.brirolor.extern.common.navigation.cicerone.router.FlowRouter flowRouter_ru_brirolor_extern_common_navigation_cicerone_router_FlowRouter = (ru.brirolor.extern.common.navigation.cicerone.router.FlowRouter)targetScope.getInstance(ru.brirolor.extern.common.navigation.cicerone.router.FlowRouter.class);
    // The FlowRouter goes last, after the three managers, which matches the constructor's
    // parameter list.
    DefaultFlowNavigationAsyncHandler defaultFlowNavigationAsyncHandler = new DefaultFlowNavigationAsyncHandler(navigationCoreStore_ru_brirolor_extern_common_navigation_domain_store_NavigationCoreStore, screensProvider_ru_brirolor_extern_common_navigation_ScreensProvider, chatManager_ru_brirolor_chat_ChatManager, pinManager_ru_brirolor_pinlock_PinManager, cabinetManager_ru_brirolor_cabinet_CabinetManager, flowRouter_ru_brirolor_extern_common_navigation_cicerone_router_FlowRouter);
    return defaultFlowNavigationAsyncHandler;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
