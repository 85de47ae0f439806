/*
 * Assembles a DssCryptoViewModel for Toothpick from eight dependencies taken from the requesting
 * scope: navigation, analytics, messaging and chat, error handling, resource access and text
 * decoration, and the store. createInstance resolves them one by one and passes them to the
 * constructor by position, so the order of the locals must match the constructor's parameter list.
 * All flag methods return false, which leaves the ViewModel unscoped: each request gives a new
 * instance, and nothing is kept for release.
 */
package ru.brirolor.extern.presentation.dss;

import ru.brirolor.chat.ChatManager;
import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.presentation.common.DataErrorHandler;
import ru.brirolor.extern.presentation.common.ResourceSpannableDecorator;
import ru.brirolor.extern.store.Store;
import ru.brirolor.messenger.Messenger;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoViewModel__Factory implements Factory<DssCryptoViewModel> {
  @Override
  public DssCryptoViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The plain Router key is used here rather than MainAppRouter, so this ViewModel gets
    // whichever Router binding the scope exposes.
    Router router = targetScope.getInstance(Router.class);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    Messenger messenger = targetScope.getInstance(Messenger.class);
    ChatManager chatManager = targetScope.getInstance(ChatManager.class);
    DataErrorHandler errorHandler = targetScope.getInstance(DataErrorHandler.class);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    ResourceSpannableDecorator resourceSpannableDecorator = targetScope.getInstance(ResourceSpannableDecorator.class);
    Store store = targetScope.getInstance(Store.class);
    return new DssCryptoViewModel(
       router, analytics, messenger, chatManager, errorHandler, resourceProvider, resourceSpannableDecorator, store
    );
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
