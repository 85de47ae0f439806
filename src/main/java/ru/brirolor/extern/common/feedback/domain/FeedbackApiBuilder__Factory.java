/*
 * Produces a FeedbackApiBuilder for Toothpick from the EnvironmentInfoProvider and AuthManager
 * taken from the caller's scope. No singleton, releasable or scope flag is set, so each call
 * creates a new builder. The two dependencies are whatever the scope binds, which may be shared
 * instances.
 */
package ru.brirolor.extern.common.feedback.domain;

import ru.brirolor.auth.AuthManager;
import ru.brirolor.components.environment.EnvironmentInfoProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackApiBuilder__Factory implements Factory<FeedbackApiBuilder> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public FeedbackApiBuilder createInstance(Scope scope) {
    // The scope is used as given, so the dependencies come from whichever scope the injector is
    // resolving in.
    Scope targetScope = getTargetScope(scope);
    EnvironmentInfoProvider environmentInfoProvider = targetScope.getInstance(EnvironmentInfoProvider.class);
    AuthManager authManager = targetScope.getInstance(AuthManager.class);
    return new FeedbackApiBuilder(environmentInfoProvider, authManager);
  }
}
