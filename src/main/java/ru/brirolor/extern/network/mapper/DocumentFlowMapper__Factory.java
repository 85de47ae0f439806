/*
 * Builds DocumentFlowMapper for Toothpick from a DocumentMapper looked up in the caller's scope.
 * Resolving that DocumentMapper in turn asks the scope for Analytics, so both have to be reachable
 * there.
 */
package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentFlowMapper__Factory implements Factory<DocumentFlowMapper> {
  public DocumentFlowMapper createInstance(Scope scope) {
    return new DocumentFlowMapper(getTargetScope(scope).getInstance(ru.brirolor.extern.network.mapper.DocumentMapper.class));
  }

  /**
   * Returning the given scope unchanged makes the lookup in createInstance resolve in the scope
   * that asked for the object.
   */
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
