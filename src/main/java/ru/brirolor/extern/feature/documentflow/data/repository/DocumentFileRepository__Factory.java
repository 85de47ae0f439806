/*
 * Gives Toothpick a way to create DocumentFileRepository from the Android Application, the only
 * dependency it fetches from the scope. DocumentRepository__Factory asks the scope for this type.
 * Unless the scope binds it otherwise, each DocumentRepository built there gets its own new
 * DocumentFileRepository from this factory.
 */
package ru.brirolor.extern.feature.documentflow.data.repository;

import android.app.Application;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class DocumentFileRepository__Factory implements Factory<DocumentFileRepository> {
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

  @Override
  public DocumentFileRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Application application0 = targetScope.getInstance(Application.class);
    return new DocumentFileRepository(application0);
  }
}
