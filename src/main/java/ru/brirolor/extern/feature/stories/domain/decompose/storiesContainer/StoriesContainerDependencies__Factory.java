/*
 * Produces StoriesContainerDependencies by fetching a FlowNavigationAsyncHandler and a
 * NavigationStore from the requesting scope and passing both to the constructor. The annotation
 * flags all report false, leaving the object unscoped.
 */
package ru.brirolor.extern.feature.stories.domain.decompose.storiesContainer;

import toothpick.Factory;
import toothpick.Scope;

public final class StoriesContainerDependencies__Factory implements Factory<StoriesContainerDependencies> {
    @Override
    public StoriesContainerDependencies createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler param1 = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler.class);
        // StoriesDependencies__Factory also looks up NavigationStore; whether both receive the
        // same object depends on how the scope binds that type, since this code caches nothing.
        ru.brirolor.extern.common.navigation.domain.store.NavigationStore param2 = targetScope.getInstance(ru.brirolor.extern.common.navigation.domain.store.NavigationStore.class);
        return new StoriesContainerDependencies(
                param1,
                param2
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
