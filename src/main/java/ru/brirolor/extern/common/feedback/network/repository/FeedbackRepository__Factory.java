/*
 * Tells Toothpick how to build a FeedbackRepository from four scope bindings: the feedback API,
 * preferences, the API builder and the remote-config repository. createInstance resolves them
 * through the target scope in the same order as the constructor's parameters and hands them over
 * unchanged. No flag is set, so instances are neither cached nor tied to a named scope.
 */
package ru.brirolor.extern.common.feedback.network.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackRepository__Factory implements Factory<FeedbackRepository> {
  /**
   * False means FeedbackRepository is not bound to a particular scope, which is why getTargetScope
   * can return the caller's scope as is.
   */
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * With no singleton flag, each resolution of FeedbackRepository runs createInstance again and
   * yields a new object.
   */
  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public FeedbackRepository createInstance(Scope scope) {
    // All four lookups go through this scope, so the bindings must be visible from the scope that
    // asked for the repository or from one of its parents.
    Scope targetScope = getTargetScope(scope);
    /* binding ru.brirolor.extern.common.feedback.network.FeedbackApi */
    ru.brirolor.extern.common.feedback.network.FeedbackApi feedbackApi_ru_brirolor_extern_common_feedback_network_FeedbackApi = (ru.brirolor.extern.common.feedback.network.FeedbackApi)targetScope.getInstance(ru.brirolor.extern.common.feedback.network.FeedbackApi.class);
    /* binding ru.brirolor.preferences.Preferences */
    ru.brirolor.preferences.Preferences preferences_ru_brirolor_preferences_Preferences = (ru.brirolor.preferences.Preferences)targetScope.getInstance(ru.brirolor.preferences.Preferences.class);
    /* binding ru.brirolor.extern.common.feedback.domain.FeedbackApiBuilder */
    ru.brirolor.extern.common.feedback.domain.FeedbackApiBuilder feedbackApiBuilder_ru_brirolor_extern_common_feedback_domain_FeedbackApiBuilder = (ru.brirolor.extern.common.feedback.domain.FeedbackApiBuilder)targetScope.getInstance(ru.brirolor.extern.common.feedback.domain.FeedbackApiBuilder.class);
    /* binding ru.brirolor.extern.common.shared.util.RemoteConfigRepository */
    ru.brirolor.extern.common.shared.util.RemoteConfigRepository remoteConfigRepository_ru_brirolor_extern_common_shared_util_RemoteConfigRepository = (ru.brirolor.extern.common.shared.util.RemoteConfigRepository)targetScope.getInstance(ru.brirolor.extern.common.shared.util.RemoteConfigRepository.class);
    FeedbackRepository feedbackRepository = new FeedbackRepository(feedbackApi_ru_brirolor_extern_common_feedback_network_FeedbackApi, preferences_ru_brirolor_preferences_Preferences, feedbackApiBuilder_ru_brirolor_extern_common_feedback_domain_FeedbackApiBuilder, remoteConfigRepository_ru_brirolor_extern_common_shared_util_RemoteConfigRepository);
    return feedbackRepository;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
