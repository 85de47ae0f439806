/*
 * Creates a FeedbackDialogViewModel for Toothpick from the Analytics, AuthManager and Store found
 * in the requesting scope. No lookup depends on another, and the three values reach the
 * constructor in the order they are fetched.
 */
package ru.brirolor.extern.presentation.feedback;

import ru.brirolor.auth.AuthManager;
import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.store.Store;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackDialogViewModel__Factory implements Factory<FeedbackDialogViewModel> {
  @Override
  public FeedbackDialogViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Analytics analytics = targetScope.getInstance(Analytics.class);
    AuthManager authManager = targetScope.getInstance(AuthManager.class);
    Store store = targetScope.getInstance(Store.class);
    return new FeedbackDialogViewModel(
       analytics, authManager, store
    );
  }

  /**
   * This and the following flag methods all return false, which tells Toothpick the class has no
   * scope or singleton annotation, so a new instance is built on each injection.
   */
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
