/*
 * Supplies CertificateBuilder objects to the Toothpick injector. The builder needs no
 * dependencies. Every annotation query answers false, so Toothpick keeps no cached copy and each
 * request yields a new object.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.builder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CertificateBuilder__Factory implements Factory<CertificateBuilder> {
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

  /**
   * Ignores the scope, since the no-argument constructor has nothing to resolve.
   */
  @Override
  public CertificateBuilder createInstance(Scope scope) {
    CertificateBuilder certificateBuilder = new CertificateBuilder();
    return certificateBuilder;
  }
}
