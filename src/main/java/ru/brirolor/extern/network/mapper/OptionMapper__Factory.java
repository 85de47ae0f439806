/*
 * Hands Toothpick a new OptionMapper through its no-argument constructor. Nothing is resolved from
 * the scope because the mapper needs no collaborators.
 */
package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

public final class OptionMapper__Factory implements Factory<OptionMapper> {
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
   * Because no flag is set, this runs on every injection and no instance is shared between
   * callers.
   */
  @Override public OptionMapper createInstance(Scope scope) {
    return new OptionMapper();
  }
}
