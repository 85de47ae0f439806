/*
 * Supplies the Toothpick injector with SmsSubscriptionDependencies objects, each pairing the
 * GlobalStore with the SmsSubscriptionAsyncHandler bound in the requesting scope. Every annotation
 * query answers false, so no scoping, singleton or release handling is requested.
 */
package ru.brirolor.extern.store.smsSubscription.decompose;

import ru.brirolor.extern.store.global.GlobalStore;
import ru.brirolor.extern.store.smsSubscription.SmsSubscriptionAsyncHandler;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class SmsSubscriptionDependencies__Factory implements Factory<SmsSubscriptionDependencies> {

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
    public SmsSubscriptionDependencies createInstance(final Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        final GlobalStore globalStore = targetScope.getInstance(GlobalStore.class);
        // The handler is requested by its SmsSubscriptionAsyncHandler type, so its implementation
        // is whatever that type is bound to in the scope. It is passed after the global store to
        // match the constructor.
        final SmsSubscriptionAsyncHandler asyncHandler = targetScope.getInstance(SmsSubscriptionAsyncHandler.class);
        return new SmsSubscriptionDependencies(globalStore, asyncHandler);
    }
}
