/*
 * Builds a DefaultAnalytics for the Toothpick injector by taking its four collaborators (event
 * tracker, crash tracker, session repository and auth manager) from the scope it is given and
 * passing them to the constructor. Every annotation flag below returns false, so this factory asks
 * for no singleton or scope caching and each createInstance call makes a new object.
 */
package ru.brirolor.extern.analytics;

import ru.brirolor.auth.AuthManager;
import ru.brirolor.extern.analytics.crashTracker.CrashTracker;
import ru.brirolor.extern.analytics.eventTracker.EventTracker;
import ru.brirolor.extern.common.domain.repositories.SessionRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultAnalytics__Factory implements Factory<DefaultAnalytics> {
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

  @Override public DefaultAnalytics createInstance(Scope scope) {
    // Dependencies are resolved from the same scope the caller passed, because getTargetScope
    // returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    EventTracker eventTracker = targetScope.getInstance(EventTracker.class);
    CrashTracker crashTracker = targetScope.getInstance(CrashTracker.class);
    SessionRepository sessionRepository = targetScope.getInstance(SessionRepository.class);
    AuthManager authManager = targetScope.getInstance(AuthManager.class);
    return new DefaultAnalytics(eventTracker, crashTracker, sessionRepository, authManager);
  }
}
