/*
 * Constructs a DefaultOptionInteractor for Toothpick. It resolves an OptionRepository, a
 * SessionRepository and a RemoteConfigRepository from the requesting scope and passes them
 * positionally to the constructor.
 */
package ru.brirolor.extern.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultOptionInteractor__Factory implements Factory<DefaultOptionInteractor> {
    @Override
    public DefaultOptionInteractor createInstance(Scope scope) {
        // Resolution is left to the caller's scope because getTargetScope below hands that scope
        // straight back.
        Scope targetScope = this.getTargetScope(scope);
        ru.brirolor.extern.repository.OptionRepository param1 = targetScope.getInstance(ru.brirolor.extern.repository.OptionRepository.class);
        ru.brirolor.extern.common.domain.repositories.SessionRepository param2 = targetScope.getInstance(ru.brirolor.extern.common.domain.repositories.SessionRepository.class);
        ru.brirolor.extern.common.shared.util.RemoteConfigRepository param3 = targetScope.getInstance(ru.brirolor.extern.common.shared.util.RemoteConfigRepository.class);
        return new DefaultOptionInteractor(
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

    /**
     * With no scope or singleton flag set, Toothpick does not pin the interactor to a scope, so
     * separate requests can yield separate instances.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
