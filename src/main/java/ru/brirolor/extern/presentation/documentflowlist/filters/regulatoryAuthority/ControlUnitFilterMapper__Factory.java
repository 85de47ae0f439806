/*
 * Creates a ControlUnitFilterMapper for Toothpick from the ResourceProvider found in the
 * requesting scope. Every annotation flag is false, so no instance is cached and each injection
 * builds a new mapper.
 */
package ru.brirolor.extern.presentation.documentflowlist.filters.regulatoryAuthority;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ControlUnitFilterMapper__Factory implements Factory<ControlUnitFilterMapper> {
  @Override
  public ControlUnitFilterMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceProvider resourceProvider = targetScope.getInstance(ResourceProvider.class);
    return new ControlUnitFilterMapper(
       resourceProvider
    );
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returning the given scope means the ResourceProvider is looked up wherever the mapper is
   * requested, so that scope or one of its parents must provide it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
