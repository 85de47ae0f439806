/*
 * Supplies OptionsReducer instances to Toothpick. The reducer takes no dependencies, so nothing is
 * resolved from the scope.
 */
package ru.brirolor.extern.store.options;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for OptionsReducer. It is neither scoped nor a singleton, so every injection gets a
 * new reducer.
 */
@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class OptionsReducer__Factory implements Factory<OptionsReducer> {

    @Override
    public Scope getTargetScope(final Scope scope) {
        // The given scope is returned unchanged, and createInstance below ignores it because the
        // reducer's constructor has no parameters.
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
    public OptionsReducer createInstance(final Scope scope) {
        // Unlike the other reducer factories, this one looks up no ScreensProvider before
        // construction.
        return new OptionsReducer();
    }
}
