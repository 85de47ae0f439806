/*
 * Creates a DssCryptoScreenUiBuilder for the Toothpick injector: createInstance fetches a
 * ResourceSpannableDecorator from the requesting scope and passes it to the constructor. Every
 * flag method returns false, so no singleton, releasable or scope marking applies.
 */
package ru.brirolor.extern.feature.documentflow.presentation.dss.util;

import ru.brirolor.extern.common.shared.presentation.common.ResourceSpannableDecorator;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoScreenUiBuilder__Factory implements Factory<DssCryptoScreenUiBuilder> {
  @Override
  public DssCryptoScreenUiBuilder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceSpannableDecorator resourceSpannableDecorator = targetScope.getInstance(ResourceSpannableDecorator.class);
    return new DssCryptoScreenUiBuilder(
        resourceSpannableDecorator
    );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Passing the scope through unchanged makes lookups start from whichever scope asked for the
    // builder.
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
