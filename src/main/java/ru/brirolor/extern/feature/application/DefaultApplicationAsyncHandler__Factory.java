/*
 * Assembles a DefaultApplicationAsyncHandler from five dependencies resolved in the requesting
 * scope: the ApplicationCoreStore, the push and session interactors, the notification manager and
 * the external action listener. They are fetched one after another in the order the constructor
 * takes them, so a failing lookup stops construction before the handler exists. All flags return
 * false, so the handler is unscoped and a new one is made per request.
 */
package ru.brirolor.extern.feature.application;

import ru.brirolor.extern.common.shared.interactor.PushInteractor;
import ru.brirolor.extern.common.shared.interactor.SessionInteractor;
import ru.brirolor.extern.common.shared.store.actionListener.ExternalActionListener;
import ru.brirolor.extern.feature.notification.ExternNotificationManager;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultApplicationAsyncHandler__Factory implements Factory<DefaultApplicationAsyncHandler> {
  @Override
  public DefaultApplicationAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ApplicationCoreStore sits in this same package, which is why it needs no import.
    ApplicationCoreStore applicationCoreStore = targetScope.getInstance(ApplicationCoreStore.class);
    PushInteractor pushInteractor = targetScope.getInstance(PushInteractor.class);
    SessionInteractor sessionInteractor = targetScope.getInstance(SessionInteractor.class);
    ExternNotificationManager notificationManager = targetScope.getInstance(ExternNotificationManager.class);
    ExternalActionListener actionListener = targetScope.getInstance(ExternalActionListener.class);
    return new DefaultApplicationAsyncHandler(applicationCoreStore, pushInteractor, sessionInteractor, notificationManager, actionListener);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
