/*
 * Supplies a DssCryptoInteractor for Toothpick by resolving a SessionInteractor, a
 * DssSettingsRepository and the GlobalStore from the requesting scope. The three values are passed
 * to the constructor in that order.
 */
package ru.brirolor.extern.interactor;

import ru.brirolor.extern.store.global.GlobalStore;

import toothpick.Factory;
import toothpick.Scope;

public final class DssCryptoInteractor__Factory implements Factory<DssCryptoInteractor> {
    @Override
    public DssCryptoInteractor createInstance(Scope scope) {
        Scope targetScope = this.getTargetScope(scope);
        // The lookup asks for the shared SessionInteractor type, so the object returned depends on
        // what the scope binds to that type, not on DefaultSessionInteractor__Factory directly.
        ru.brirolor.extern.common.shared.interactor.SessionInteractor param1 = targetScope.getInstance(ru.brirolor.extern.common.shared.interactor.SessionInteractor.class);
        ru.brirolor.extern.repository.DssSettingsRepository param2 = targetScope.getInstance(ru.brirolor.extern.repository.DssSettingsRepository.class);
        GlobalStore param3 = targetScope.getInstance(GlobalStore.class);
        return new DssCryptoInteractor(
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
     * All flags are false, so a new interactor may be built on each request that reaches this
     * factory.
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
