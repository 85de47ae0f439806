/*
 * Makes DocumentFlowGetCryptoSession objects for Toothpick through the no-argument constructor,
 * with every flag false so each request gets a separate one.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentFlow.reducer;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentFlowGetCryptoSession__Factory implements Factory<DocumentFlowGetCryptoSession> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // The object is placed in the scope that requested it.
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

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
  public DocumentFlowGetCryptoSession createInstance(Scope scope) {
    // Without dependencies, creation does no scope lookups, and other reducers that ask for this
    // type each receive a new object.
    return new DocumentFlowGetCryptoSession();
  }
}
