/*
 * Supplies DocumentMapper objects to Toothpick by calling the no-argument constructor. All flags
 * are false, so nothing is cached and every request builds a separate mapper.
 */
package ru.brirolor.extern.common.network.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class DocumentMapper__Factory implements Factory<DocumentMapper> {
  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * No getInstance calls happen here, so this cannot fail on a missing binding.
   */
  public DocumentMapper createInstance(Scope scope) {
    DocumentMapper documentMapper = new DocumentMapper();
    return documentMapper;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
