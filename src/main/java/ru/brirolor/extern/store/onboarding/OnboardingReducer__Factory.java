/*
 * Supplies OnboardingReducer instances to Toothpick, resolving a ScreensProvider from the
 * requesting scope and handing it to the reducer's constructor.
 */
package ru.brirolor.extern.store.onboarding;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for OnboardingReducer. It is neither scoped nor a singleton, so every injection gets a
 * new reducer.
 */
@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class OnboardingReducer__Factory implements Factory<OnboardingReducer> {

    @Override
    public Scope getTargetScope(final Scope scope) {
        // No scope annotation is reported, so the target scope is simply the one passed in.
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
    public OnboardingReducer createInstance(final Scope scope) {
        // The ScreensProvider is the reducer's only constructor argument and is resolved again on
        // each call, so every new reducer gets what the scope provides at that moment.
        final Scope targetScope = getTargetScope(scope);
        final ScreensProvider screensProvider = targetScope.getInstance(ScreensProvider.class);
        return new OnboardingReducer(screensProvider);
    }
}
