/*
 * Toothpick factory for CertificateChoiceReducer, whose constructor takes no arguments, so it
 * needs nothing from the scope. The false flags mark the type as unscoped and not a singleton.
 */
package ru.brirolor.extern.feature.documentflow.domain.certificateChoice;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CertificateChoiceReducer__Factory implements Factory<CertificateChoiceReducer> {
  @Override
  public CertificateChoiceReducer createInstance(Scope scope) {
    // The scope is never read, so creation succeeds in any scope without extra bindings.
    return new CertificateChoiceReducer();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
