/*
 * Creates a DefaultApplicationAsyncHandler by resolving five collaborators from the Toothpick
 * scope the request arrives in and handing them to its constructor. The lookups run in the order
 * written, before construction, so any missing binding stops creation at that point. Because
 * getTargetScope is the identity and every annotation flag is false, Toothpick neither caches the
 * handler nor moves it to another scope, and each injection point gets its own instance.
 */
package ru.brirolor.extern.store.application;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultApplicationAsyncHandler__Factory implements Factory<DefaultApplicationAsyncHandler> {

  @Override public DefaultApplicationAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup key is the class literal; the object returned is whatever the scope has bound to
    // that key.
    ru.brirolor.extern.store.application.ApplicationCoreStore applicationCoreStore = (ru.brirolor.extern.store.application.ApplicationCoreStore) targetScope.getInstance(ru.brirolor.extern.store.application.ApplicationCoreStore.class);
    ru.brirolor.extern.interactor.PushInteractor pushInteractor = (ru.brirolor.extern.interactor.PushInteractor) targetScope.getInstance(ru.brirolor.extern.interactor.PushInteractor.class);
    ru.brirolor.extern.interactor.SessionInteractor sessionInteractor = (ru.brirolor.extern.interactor.SessionInteractor) targetScope.getInstance(ru.brirolor.extern.interactor.SessionInteractor.class);
    ru.brirolor.extern.notification.NotificationManager notificationManager = (ru.brirolor.extern.notification.NotificationManager) targetScope.getInstance(ru.brirolor.extern.notification.NotificationManager.class);
    ru.brirolor.extern.di.provider.ExternalActionListener externalActionListener = (ru.brirolor.extern.di.provider.ExternalActionListener) targetScope.getInstance(ru.brirolor.extern.di.provider.ExternalActionListener.class);
    DefaultApplicationAsyncHandler defaultApplicationAsyncHandler = new DefaultApplicationAsyncHandler(applicationCoreStore, pushInteractor, sessionInteractor, notificationManager, externalActionListener);
    return defaultApplicationAsyncHandler;
  }

  /**
   * Returns the caller's scope unchanged, so no parent or named scope is selected.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * false means Toothpick keeps no single shared instance, so two handlers obtained from one scope
   * are distinct objects.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
