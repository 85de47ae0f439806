/*
 * Gives Toothpick a RegistryPushTokenMapper built with its no-argument constructor. The passed
 * scope goes unused, since the mapper depends on nothing the container supplies.
 */
package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class RegistryPushTokenMapper__Factory implements Factory<RegistryPushTokenMapper> {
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

  /**
   * All flags are false, so repeated injections each reach this line and get separate mapper
   * objects.
   */
  @Override public RegistryPushTokenMapper createInstance(Scope scope) {
    return new RegistryPushTokenMapper();
  }
}
