/*
 * Creates DocumentStubDependencies for the Toothpick injector, supplying the NavigationStore found
 * in the requesting scope. All annotation checks return false, so nothing ties the result to a
 * particular scope or caches it as a singleton. Every call to createInstance returns a new object.
 */
package ru.brirolor.extern.store.documentStub.decompose;

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentStubDependencies__Factory implements Factory<DocumentStubDependencies> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation is present, so the scope that asked for the instance is used unchanged.
    return scope;
  }

  @Override
  @SuppressWarnings({ "unchecked", "DefaultAnnotationParam" })
  public DocumentStubDependencies createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolution goes through the target scope and its parents; a missing NavigationStore binding
    // aborts creation.
    NavigationStore param0 = targetScope.getInstance(NavigationStore.class);
    return new DocumentStubDependencies(param0);
  }
}
