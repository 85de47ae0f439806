/*
 * Assembles StoriesDependencies for Toothpick from three services found in the requesting scope: a
 * StoriesStore, a NavigationStore and an AuthManager. They are fetched one after another and
 * handed to the constructor in the same order. Because every annotation flag below returns false,
 * each request that reaches this factory gets a new instance.
 */
package ru.brirolor.extern.feature.stories.domain.decompose.stories;

import toothpick.Factory;
import toothpick.Scope;

public final class StoriesDependencies__Factory implements Factory<StoriesDependencies> {
    @Override
    public StoriesDependencies createInstance(Scope scope) {
        // All lookups go through getTargetScope, so changing that method changes where all three
        // dependencies come from.
        Scope targetScope = this.getTargetScope(scope);
        ru.brirolor.extern.feature.stories.domain.store.StoriesStore param1 = targetScope.getInstance(ru.brirolor.extern.feature.stories.domain.store.StoriesStore.class);
        ru.brirolor.extern.common.navigation.domain.store.NavigationStore param2 = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
        ru.brirolor.auth.AuthManager param3 = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
        return new StoriesDependencies(
                param1,
                param2,
                param3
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
