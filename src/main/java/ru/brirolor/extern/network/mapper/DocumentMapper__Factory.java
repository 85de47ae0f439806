/*
 * Builds DocumentMapper for Toothpick, passing it the Analytics instance from the caller's scope.
 * DocumentFlowMapper__Factory depends on this when it asks the scope for a DocumentMapper.
 */
package ru.brirolor.extern.network.mapper;

import ru.brirolor.extern.analytics.Analytics;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentMapper__Factory implements Factory<DocumentMapper> {
  public DocumentMapper createInstance(Scope scope) {
    return new DocumentMapper(getTargetScope(scope).getInstance(Analytics.class));
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so by its own annotations the type is tied to no scope and is
   * neither singleton nor releasable.
   */
  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
