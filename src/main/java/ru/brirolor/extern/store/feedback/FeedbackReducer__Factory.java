/*
 * Creates a FeedbackReducer through its no-argument constructor, touching neither the scope nor
 * any other binding.
 */
package ru.brirolor.extern.store.feedback;

import toothpick.Factory;
import toothpick.Scope;

public final class FeedbackReducer__Factory implements Factory<FeedbackReducer> {

  @Override public FeedbackReducer createInstance(Scope scope) {
    // The scope argument goes unused because the reducer takes no dependencies; each call still
    // returns a new object since no singleton flag is set.
    return new FeedbackReducer();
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
