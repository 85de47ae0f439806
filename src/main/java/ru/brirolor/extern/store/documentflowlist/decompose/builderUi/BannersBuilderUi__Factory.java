/*
 * Supplies BannersBuilderUi to Toothpick through its no-argument constructor and reads nothing
 * from the scope. Every flag reports false, so each request yields a fresh instance.
 */
package ru.brirolor.extern.store.documentflowlist.decompose.builderUi;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for ru.brirolor.extern.store.documentflowlist.decompose.builderUi.BannersBuilderUi */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BannersBuilderUi__Factory
    implements Factory<ru.brirolor.extern.store.documentflowlist.decompose.builderUi.BannersBuilderUi> {
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public ru.brirolor.extern.store.documentflowlist.decompose.builderUi.BannersBuilderUi createInstance(
      Scope scope) {
    // The scope argument goes unused here because the constructor takes no dependencies.
    return new ru.brirolor.extern.store.documentflowlist.decompose.builderUi.BannersBuilderUi();
  }

  // getTargetScope is still required by the Factory interface and returns the given scope
  // unchanged.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
