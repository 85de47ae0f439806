/*
 * Constructs a DemandBuilder from a DocumentAggregateBuilder, a DateTimeProvider and a
 * CertificateBuilder, each obtained from the requesting scope in that order. getTargetScope
 * returns the scope unchanged and all annotation flags are false, so the factory caches nothing
 * and every call makes a new builder.
 */
package ru.brirolor.extern.store.documentflow.builder;

import ru.brirolor.extern.coordinator.CertificateBuilder;
import ru.brirolor.extern.coordinator.DocumentAggregateBuilder;
import ru.brirolor.extern.interactor.DateTimeProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DemandBuilder}
 */
public final class DemandBuilder__Factory implements Factory<DemandBuilder> {
  @SuppressWarnings("unchecked")
  @Override
  public DemandBuilder createInstance(Scope scope) {
    final DemandBuilder component;
    {
      final Scope targetScope = getTargetScope(scope);
      final DocumentAggregateBuilder arg0;
      arg0 = targetScope.getInstance(DocumentAggregateBuilder.class);
      final DateTimeProvider arg1;
      arg1 = targetScope.getInstance(DateTimeProvider.class);
      final CertificateBuilder arg2;
      arg2 = targetScope.getInstance(CertificateBuilder.class);
      // Among the documentflow builders here, only this one needs a CertificateBuilder. A failed
      // lookup for any of the three arguments leaves no DemandBuilder built.
      component = new DemandBuilder(arg0, arg1, arg2);
    }
    return component;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
