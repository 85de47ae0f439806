/*
 * Supplies a DocumentReducer built around the Analytics instance found in the requesting scope.
 * The factory stores nothing, reports no scope, singleton or releasable annotation, and constructs
 * a new reducer for each createInstance call.
 */
package ru.brirolor.extern.store.document;

import ru.brirolor.extern.analytics.Analytics;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory class for {@link DocumentReducer}
 */
public final class DocumentReducer__Factory implements Factory<DocumentReducer> {
  @SuppressWarnings("unchecked")
  @Override
  public DocumentReducer createInstance(Scope scope) {
    final DocumentReducer component;
    {
      final Scope targetScope = getTargetScope(scope);
      final Analytics arg0;
      arg0 = targetScope.getInstance(Analytics.class);
      // When GlobalReducer__Factory asks its scope for a DocumentReducer and no other binding
      // exists, this constructor call is where that reducer receives its Analytics.
      component = new DocumentReducer(arg0);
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
