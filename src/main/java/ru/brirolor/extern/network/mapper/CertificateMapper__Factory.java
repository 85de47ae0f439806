package ru.brirolor.extern.network.mapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * No flag is set, so Toothpick never caches a CertificateMapper; it is an object, so each
 * injection gets its one instance, without reading the scope.
 */
public final class CertificateMapper__Factory implements Factory<CertificateMapper> {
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

  @Override public CertificateMapper createInstance(Scope scope) {
    return CertificateMapper.INSTANCE;
  }
}
