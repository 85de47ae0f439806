/*
 * Lets Toothpick create a FeedbackReducer through its no-argument constructor, without consulting
 * the scope. No singleton or scope flag is set, so each createInstance call returns a separate
 * reducer.
 */
package ru.brirolor.extern.common.feedback.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackReducer__Factory implements Factory<FeedbackReducer> {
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

  @Override public FeedbackReducer createInstance(Scope scope) {
    return new FeedbackReducer();
  }
}
