/*
 * Supplies the Toothpick injector with WebViewDependencies objects, each wrapping the
 * NavigationStore found in the requesting scope. All annotation queries answer false, so this
 * factory requests no scoping, singleton caching or release handling.
 */
package ru.brirolor.extern.store.webView;

import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class WebViewDependencies__Factory implements Factory<WebViewDependencies> {

    @Override
    public Scope getTargetScope(final Scope scope) {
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
    public WebViewDependencies createInstance(final Scope scope) {
        // The caller's scope is used directly, and each call builds a new WebViewDependencies
        // around whatever NavigationStore that scope returns.
        final Scope targetScope = getTargetScope(scope);
        final NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
        return new WebViewDependencies(navigationStore);
    }
}
