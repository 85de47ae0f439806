/*
 * Builds AccountListViewModel for Toothpick from seven dependencies, each looked up in the
 * caller's scope in constructor order. Its DataErrorHandler is the presentation.common class, so
 * resolving it runs DataErrorHandler__Factory, which asks the same scope for Analytics, Resources,
 * Router and Store. The Router, Analytics and Store passed here also come from that scope.
 */
package ru.brirolor.extern.presentation.account;

import ru.brirolor.chat.ChatManager;
import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.coordinator.AccountCoordinator;
import ru.brirolor.extern.presentation.common.DataErrorHandler;
import ru.brirolor.extern.store.Store;
import ru.brirolor.messenger.Messenger;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AccountListViewModel__Factory implements Factory<AccountListViewModel> {
  public AccountListViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so the seven repeated calls all name the same scope.
    return new AccountListViewModel(getTargetScope(scope).getInstance(Router.class),getTargetScope(scope).getInstance(Analytics.class),getTargetScope(scope).getInstance(Messenger.class),getTargetScope(scope).getInstance(ChatManager.class),getTargetScope(scope).getInstance(DataErrorHandler.class),getTargetScope(scope).getInstance(AccountCoordinator.class),getTargetScope(scope).getInstance(Store.class));
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
