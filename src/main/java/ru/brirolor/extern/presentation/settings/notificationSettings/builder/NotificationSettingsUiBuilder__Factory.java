/*
 * Supplies Toothpick with NotificationSettingsUiBuilder instances through its no-argument
 * constructor, with no lookups in the scope. Every flag method returns false, so nothing asks
 * Toothpick to scope or cache the builder.
 */
package ru.brirolor.extern.presentation.settings.notificationSettings.builder;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingsUiBuilder__Factory implements Factory<NotificationSettingsUiBuilder> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public NotificationSettingsUiBuilder createInstance(Scope scope) {
    // The scope argument goes unused because the builder needs no dependencies.
    return new NotificationSettingsUiBuilder();
  }
}
