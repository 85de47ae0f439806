/*
 * Toothpick factory for DefaultStoriesRxBus: the bus is constructed directly, with no lookups, in
 * the scope that requests it.
 */
package ru.brirolor.extern.common.shared.rxBus.feature.stories;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds DefaultStoriesRxBus, which needs nothing from the scope; the binding decides whether it is shared.
 */
public final class DefaultStoriesRxBus__Factory implements Factory<DefaultStoriesRxBus> {
  /**
   * The requesting scope is used as is.
   */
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

  /**
   * Unscoped and not a singleton, so code that must share one bus needs a binding that keeps a
   * single instance.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public DefaultStoriesRxBus createInstance(Scope scope) {
    return new DefaultStoriesRxBus();
  }
}
