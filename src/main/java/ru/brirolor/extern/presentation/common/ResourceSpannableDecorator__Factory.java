/*
 * Constructs ResourceSpannableDecorator for Toothpick from a Router and a ResourceProvider, both
 * taken from the caller's scope in that constructor order. The false flags leave the type unscoped
 * and not singleton.
 */
package ru.brirolor.extern.presentation.common;

import ru.brirolor.components.environment.ResourceProvider;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ResourceSpannableDecorator__Factory implements Factory<ResourceSpannableDecorator> {
  public ResourceSpannableDecorator createInstance(Scope scope) {
    // Router is requested before ResourceProvider because Java evaluates arguments left to right,
    // and both lookups use the same scope.
    return new ResourceSpannableDecorator(getTargetScope(scope).getInstance(Router.class),getTargetScope(scope).getInstance(ResourceProvider.class));
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }
}
