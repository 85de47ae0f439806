/*
 * Makes a NotificationFactory from a ResourceProvider looked up in the current scope and passed to
 * its constructor. With all flags false, Toothpick treats the result as unscoped and not shared.
 */
package ru.brirolor.extern.feature.notification;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for ru.brirolor.extern.feature.notification.NotificationFactory
 */
public final class NotificationFactory__Factory implements Factory<ru.brirolor.extern.feature.notification.NotificationFactory> {
  @Override
  public ru.brirolor.extern.feature.notification.NotificationFactory createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The ResourceProvider is requested by its declared type, so the scope or one of its parents
    // must be able to supply that type.
    ru.brirolor.components.environment.ResourceProvider resourceProvider = scope.getInstance(ru.brirolor.components.environment.ResourceProvider.class);
    return new NotificationFactory(resourceProvider
    );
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

  /**
   * The scope is passed through unchanged, so the lookup above runs in the scope that asked for
   * the NotificationFactory.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
return scope;
 }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
