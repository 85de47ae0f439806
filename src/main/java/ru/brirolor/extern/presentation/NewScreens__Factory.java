/*
 * Supplies NewScreens to Toothpick through its no-argument constructor, leaving the scope unread.
 * With every flag false, each injection point receives a separate NewScreens object.
 */
package ru.brirolor.extern.presentation;

import toothpick.Factory;
import toothpick.Scope;

public final class NewScreens__Factory implements Factory<NewScreens> {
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
   * Nothing is cached, so two injections here yield two distinct objects.
   */
  @Override public NewScreens createInstance(Scope scope) {
    return new NewScreens();
  }
}
