/*
 * Builds a DefaultStoriesAsyncHandler for the Toothpick injector. It pulls a StoriesCoreStore, a
 * NewYearRepository and a BaseRxBus from the requesting scope and passes them to the constructor
 * in that order. Every annotation query answers false, so the binding is neither tied to a scope
 * nor kept as a singleton.
 */
package ru.brirolor.extern.feature.stories.domain;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultStoriesAsyncHandler__Factory implements Factory<DefaultStoriesAsyncHandler> {
    @Override
    public DefaultStoriesAsyncHandler createInstance(Scope scope) {
        // Dependencies resolve against the scope returned here, which is the caller's own scope.
        Scope targetScope = this.getTargetScope(scope);
        // If any lookup throws, the exception propagates out of createInstance and no handler is
        // built.
        ru.brirolor.extern.feature.stories.domain.store.StoriesCoreStore param1 = targetScope.getInstance(ru.brirolor.extern.feature.stories.domain.store.StoriesCoreStore.class);
        ru.brirolor.extern.common.shared.repository.NewYearRepository param2 = targetScope.getInstance(ru.brirolor.extern.common.shared.repository.NewYearRepository.class);
        ru.brirolor.extern.common.shared.rxBus.BaseRxBus param3 = targetScope.getInstance(ru.brirolor.extern.common.shared.rxBus.BaseRxBus.class);
        return new DefaultStoriesAsyncHandler(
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
