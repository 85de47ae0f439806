/*
 * Creates a DefaultExternNotificationManager for Toothpick from the Application and the Android
 * NotificationManager found in the requesting scope. Both must already be bound or reachable
 * there. Since every flag is false, the manager is rebuilt on each injection instead of being held
 * by the scope.
 */
package ru.brirolor.extern.notification;

import android.app.Application;
import android.app.NotificationManager;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultExternNotificationManager__Factory implements Factory<DefaultExternNotificationManager> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public DefaultExternNotificationManager createInstance(Scope scope) {
    // The target scope is the incoming scope, so the lookups below search the injecting scope
    // itself.
    Scope targetScope = getTargetScope(scope);
    Application application = targetScope.getInstance(android.app.Application.class);
    NotificationManager notificationManager = targetScope.getInstance(android.app.NotificationManager.class);
    return new DefaultExternNotificationManager(application, notificationManager);
  }
}
