/*
 * Creates a UserInteractor for Toothpick from a single UserRepository found in the requesting
 * scope.
 */
package ru.brirolor.extern.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class UserInteractor__Factory implements Factory<UserInteractor> {
    @Override
    public UserInteractor createInstance(Scope scope) {
        // getTargetScope returns the scope unchanged, so the repository lookup runs in the
        // caller's scope, and any exception it throws propagates from here.
        Scope targetScope = this.getTargetScope(scope);
        ru.brirolor.extern.repository.UserRepository param1 = targetScope.getInstance(ru.brirolor.extern.repository.UserRepository.class);
        return new UserInteractor(
                param1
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

    /**
     * The five false flags leave the interactor unscoped and uncached.
     */
    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
