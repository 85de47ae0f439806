/*
 * Supplies the Toothpick injector with DefaultSmsSubscriptionAsyncHandler objects, each built from
 * the GlobalCoreStore and the PushInteractor found in the requesting scope. All annotation queries
 * answer false, so this factory asks for no scoping, singleton caching or release handling.
 */
package ru.brirolor.extern.store.smsSubscription;

import ru.brirolor.extern.common.shared.interactor.PushInteractor;
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class DefaultSmsSubscriptionAsyncHandler__Factory implements Factory<DefaultSmsSubscriptionAsyncHandler> {

    @Override
    public Scope getTargetScope(final Scope scope) {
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
    public DefaultSmsSubscriptionAsyncHandler createInstance(final Scope scope) {
        // Both dependencies come from the caller's scope, since getTargetScope returns it
        // unchanged. They are passed in constructor order: core store first, push interactor
        // second.
        final Scope targetScope = getTargetScope(scope);
        final GlobalCoreStore coreStore = targetScope.getInstance(GlobalCoreStore.class);
        final PushInteractor pushInteractor = targetScope.getInstance(PushInteractor.class);
        return new DefaultSmsSubscriptionAsyncHandler(coreStore, pushInteractor);
    }
}
