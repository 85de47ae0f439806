/*
 * Creates a NotificationMonitor through its no-argument constructor, needing nothing from the
 * scope. Every annotation flag is false, so Toothpick keeps no shared monitor instance.
 */
package ru.brirolor.extern.feature.notification;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.notification.NotificationMonitor
 */
public final class NotificationMonitor__Factory implements Factory<ru.brirolor.extern.feature.notification.NotificationMonitor> {
  @Override
  public ru.brirolor.extern.feature.notification.NotificationMonitor createInstance(Scope scope) {
    // There are no dependencies, so the scope argument goes unused and getTargetScope is not
    // consulted.
    return new NotificationMonitor();
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
