/*
 * Supplies MainReducer instances to Toothpick. createInstance resolves a ScreensProvider from the
 * requesting scope and passes it to the reducer's constructor.
 */
package ru.brirolor.extern.store.main;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for MainReducer. It is neither scoped nor a singleton, so every injection gets a
 * new reducer.
 */
@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class MainReducer__Factory implements Factory<MainReducer> {

    @Override
    public Scope getTargetScope(final Scope scope) {
        // Returning the given scope unchanged means the reducer's dependency is looked up in
        // whichever scope made the request.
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
    public MainReducer createInstance(final Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        final ScreensProvider screensProvider = targetScope.getInstance(ScreensProvider.class);
        // The ScreensProvider is the only dependency resolved for the reducer.
        return new MainReducer(screensProvider);
    }
}
