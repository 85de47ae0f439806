/*
 * Produces a FeedbackApiBuilder from an EnvironmentInfoProvider and an AuthManager, both resolved
 * from the requesting Toothpick scope; these two come from packages outside the extern tree that
 * the other factories draw on.
 */
package ru.brirolor.extern.store.feedback;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackApiBuilder__Factory implements Factory<FeedbackApiBuilder> {

  @Override public FeedbackApiBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.components.environment.EnvironmentInfoProvider environmentInfoProvider = (ru.brirolor.components.environment.EnvironmentInfoProvider) targetScope.getInstance(ru.brirolor.components.environment.EnvironmentInfoProvider.class);
    ru.brirolor.auth.AuthManager authManager = (ru.brirolor.auth.AuthManager) targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
    // Both lookups must succeed before the builder is created; neither value is checked for null
    // here.
    FeedbackApiBuilder feedbackApiBuilder = new FeedbackApiBuilder(environmentInfoProvider, authManager);
    return feedbackApiBuilder;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so Toothpick creates the builder without scoping, singleton or
   * releasable handling.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
