/*
 * Creates a DefaultSessionInteractor from a PinManager, an AuthManager, a SyncRepository and a
 * SessionRepository. Each is looked up in the requesting scope and passed to the constructor in
 * that order. The binding carries no scope, singleton or releasable flag.
 */
package ru.brirolor.extern.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DefaultSessionInteractor__Factory implements Factory<DefaultSessionInteractor> {
    @Override
    public DefaultSessionInteractor createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        ru.brirolor.pinlock.PinManager param1 = targetScope.getInstance(ru.brirolor.pinlock.PinManager.class);
        // StoriesDependencies__Factory also requests AuthManager; whether the two share one object
        // depends on the scope's binding for that type.
        ru.brirolor.auth.AuthManager param2 = targetScope.getInstance(ru.brirolor.auth.AuthManager.class);
        ru.brirolor.extern.repository.SyncRepository param3 = targetScope.getInstance(ru.brirolor.extern.repository.SyncRepository.class);
        ru.brirolor.extern.common.domain.repositories.SessionRepository param4 = targetScope.getInstance(ru.brirolor.extern.common.domain.repositories.SessionRepository.class);
        return new DefaultSessionInteractor(
                param1,
                param2,
                param3,
                param4
        );
    }

    /**
     * Returning the incoming scope keeps the lookups in the requester's scope rather than
     * redirecting them to another scope.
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

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
