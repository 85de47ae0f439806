/*
 * Wires a DefaultStoriesStore for Toothpick from four scope lookups: the StoriesReducer, an
 * AnalyticsCoreStore, a NavigationStore and an Essenty StateKeeper. Because getTargetScope returns
 * its argument and all annotation flags are false, the dependencies come from whichever scope
 * makes the request. The store itself is not cached by this factory.
 */
package ru.brirolor.extern.feature.stories.domain.store;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultStoriesStore__Factory implements Factory<DefaultStoriesStore> {
    @Override
    public DefaultStoriesStore createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        // When the scope has no other binding for StoriesReducer, this request runs
        // StoriesReducer__Factory, which in turn needs a ScreensProvider in the same scope.
        ru.brirolor.extern.feature.stories.domain.StoriesReducer param1 = targetScope.getInstance(ru.brirolor.extern.feature.stories.domain.StoriesReducer.class);
        ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore param2 = targetScope.getInstance(ru.brirolor.extern.analytics.domain.store.AnalyticsCoreStore.class);
        ru.brirolor.extern.common.navigation.domain.store.NavigationStore param3 = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
        com.arkivanov.essenty.statekeeper.StateKeeper param4 = targetScope.getInstance(com.arkivanov.essenty.statekeeper.StateKeeper.class);
        return new DefaultStoriesStore(
                param1,
                param2,
                param3,
                param4
        );
    }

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

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
