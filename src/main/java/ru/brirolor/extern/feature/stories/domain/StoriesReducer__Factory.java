package ru.brirolor.extern.feature.stories.domain;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a StoriesReducer for Toothpick, supplying its only constructor argument, a
 * ScreensProvider looked up in the requesting scope.
 */
public final class StoriesReducer__Factory implements Factory<StoriesReducer> {
    @Override
    public StoriesReducer createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        ru.brirolor.extern.common.navigation.ScreensProvider param1 = targetScope.getInstance(ru.brirolor.extern.common.navigation.ScreensProvider.class);
        return new StoriesReducer(
                param1
        );
    }

    /**
     * Returning the given scope unchanged means the lookup happens wherever the reducer is
     * requested, not in a fixed ancestor scope.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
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

    /**
     * All five annotation flags are false, so Toothpick treats the class as unscoped and builds a
     * new reducer for each lookup that reaches this factory.
     */
    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
