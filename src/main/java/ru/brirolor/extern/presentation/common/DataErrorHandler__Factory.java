/*
 * Gives Toothpick a way to build DataErrorHandler from Analytics, the Android Resources, a Router
 * and the Store, each fetched from the caller's scope. AccountListViewModel__Factory reaches this
 * factory when it asks for a DataErrorHandler, so all four have to be resolvable there.
 */
package ru.brirolor.extern.presentation.common;

import android.content.res.Resources;

import ru.brirolor.extern.analytics.Analytics;
import ru.brirolor.extern.store.Store;
import com.github.terrakok.cicerone.Router;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DataErrorHandler__Factory implements Factory<DataErrorHandler> {
  public DataErrorHandler createInstance(Scope scope) {
    return new DataErrorHandler(getTargetScope(scope).getInstance(Analytics.class),getTargetScope(scope).getInstance(Resources.class),getTargetScope(scope).getInstance(Router.class),getTargetScope(scope).getInstance(Store.class));
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * False here means the class has no singleton annotation, so this factory does not mark it as
   * shared.
   */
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
