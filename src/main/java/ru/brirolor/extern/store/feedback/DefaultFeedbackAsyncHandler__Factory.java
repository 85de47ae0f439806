/*
 * Assembles a DefaultFeedbackAsyncHandler from four scope-resolved collaborators: a global core
 * store, the feedback and session repositories, and a Messenger. All four come from the scope
 * returned by getTargetScope, which is the requesting scope itself. The Messenger key is the same
 * one AccountsDependencies__Factory resolves, so within one scope both objects receive whatever
 * that binding yields. No annotation flag is set, so a new handler is built on each request.
 */
package ru.brirolor.extern.store.feedback;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultFeedbackAsyncHandler__Factory implements Factory<DefaultFeedbackAsyncHandler> {

  @Override public DefaultFeedbackAsyncHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.brirolor.extern.common.shared.store.global.GlobalCoreStore globalCoreStore = (ru.brirolor.extern.common.shared.store.global.GlobalCoreStore) targetScope.getInstance(ru.brirolor.extern.common.shared.store.global.GlobalCoreStore.class);
    ru.brirolor.extern.repository.model.FeedbackRepository feedbackRepository = (ru.brirolor.extern.repository.model.FeedbackRepository) targetScope.getInstance(ru.brirolor.extern.repository.model.FeedbackRepository.class);
    ru.brirolor.extern.common.domain.repositories.SessionRepository sessionRepository = (ru.brirolor.extern.common.domain.repositories.SessionRepository) targetScope.getInstance(ru.brirolor.extern.common.domain.repositories.SessionRepository.class);
    ru.brirolor.extern.common.messenger.store.Messenger messenger = (ru.brirolor.extern.common.messenger.store.Messenger) targetScope.getInstance(ru.brirolor.extern.common.messenger.store.Messenger.class);
    // Constructor arguments follow the lookup order above; each value has already been cast, so a
    // binding of the wrong type fails with a ClassCastException before construction.
    DefaultFeedbackAsyncHandler defaultFeedbackAsyncHandler = new DefaultFeedbackAsyncHandler(globalCoreStore, feedbackRepository, sessionRepository, messenger);
    return defaultFeedbackAsyncHandler;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning false leaves every request free to produce a separate handler.
   */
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
