/*
 * Supplies the Toothpick injector with SmsSubscriptionReducer objects. Every annotation query
 * answers false, so this factory neither scopes nor caches them.
 */
package ru.brirolor.extern.store.smsSubscription;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class SmsSubscriptionReducer__Factory implements Factory<SmsSubscriptionReducer> {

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
    public SmsSubscriptionReducer createInstance(final Scope scope) {
        // The reducer has a no-argument constructor, so the scope is never consulted and each call
        // returns a new instance.
        return new SmsSubscriptionReducer();
    }
}
