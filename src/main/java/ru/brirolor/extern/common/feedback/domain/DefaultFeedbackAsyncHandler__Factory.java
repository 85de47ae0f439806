/*
 * Constructs a DefaultFeedbackAsyncHandler for Toothpick from the feedback core store, the
 * feedback network repository, the session repository and the messenger, all resolved from the
 * scope passed in. The target scope is that same scope. Every annotation flag returns false, so
 * the injector gets no instruction to cache the handler and each createInstance call produces a
 * new one.
 */
package ru.brirolor.extern.common.feedback.domain;

import ru.brirolor.extern.common.domain.repositories.SessionRepository;
import ru.brirolor.extern.common.feedback.domain.store.FeedbackCoreStore;
import ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository;
import ru.brirolor.extern.common.messenger.store.Messenger;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultFeedbackAsyncHandler__Factory implements Factory<DefaultFeedbackAsyncHandler> {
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

  @Override public DefaultFeedbackAsyncHandler createInstance(Scope scope) {
    // Resolution runs in constructor-argument order, and a failed lookup stops creation before any
    // handler is built.
    Scope targetScope = getTargetScope(scope);
    FeedbackCoreStore feedbackCoreStore = targetScope.getInstance(FeedbackCoreStore.class);
    FeedbackRepository feedbackRepository = targetScope.getInstance(FeedbackRepository.class);
    SessionRepository sessionRepository = targetScope.getInstance(SessionRepository.class);
    Messenger messenger = targetScope.getInstance(Messenger.class);
    return new DefaultFeedbackAsyncHandler(feedbackCoreStore, feedbackRepository, sessionRepository, messenger);
  }
}
