/*
 * Assembles a DefaultFeedbackStore for Toothpick from five scope entries: the feedback reducer,
 * the analytics core store, the navigation store, an Essenty StateKeeper and the FeedbackArgs. The
 * last two are looked up by class like the rest, so the scope given to createInstance must already
 * provide a StateKeeper and a FeedbackArgs. No caching flag is set, so each call builds a new
 * store.
 */
package ru.brirolor.extern.common.feedback.domain.store;

import com.arkivanov.essenty.statekeeper.StateKeeper;

import ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore;
import ru.brirolor.extern.common.feedback.FeedbackArgs;
import ru.brirolor.extern.common.feedback.domain.FeedbackReducer;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultFeedbackStore__Factory implements Factory<DefaultFeedbackStore> {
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

  @Override public DefaultFeedbackStore createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in the same order as the constructor parameters, and if any of them fails, no
    // store is constructed.
    FeedbackReducer feedbackReducer = targetScope.getInstance(FeedbackReducer.class);
    AnalyticsCoreStore analyticsCoreStore = targetScope.getInstance(AnalyticsCoreStore.class);
    NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
    StateKeeper stateKeeper = targetScope.getInstance(StateKeeper.class);
    FeedbackArgs feedbackArgs = targetScope.getInstance(FeedbackArgs.class);
    return new DefaultFeedbackStore(feedbackReducer, analyticsCoreStore, navigationStore, stateKeeper, feedbackArgs);
  }
}
