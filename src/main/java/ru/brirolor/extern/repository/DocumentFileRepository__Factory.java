/*
 * Builds a DocumentFileRepository for Toothpick from the Android Application found in the caller's
 * scope. The scope is used as given, and all annotation flags are false.
 */
package ru.brirolor.extern.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFileRepository__Factory implements Factory<ru.brirolor.extern.repository.DocumentFileRepository> {
  @Override
  @SuppressWarnings("unchecked")
  public ru.brirolor.extern.repository.DocumentFileRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Needs only the Application instance from the scope, and every call returns a new repository.
    return new ru.brirolor.extern.repository.DocumentFileRepository(
      (android.app.Application) targetScope.getInstance(android.app.Application.class)
    );
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
