/*
 * Supplies the Toothpick injector with NotificationSettingsReducer objects, each built around the
 * ScreensProvider found in the requesting scope. The annotation queries all answer false, so this
 * factory does not hold the reducer as a singleton or tie it to a scope.
 */
package ru.brirolor.extern.store.settings.notificationSettings;

import ru.brirolor.extern.common.navigation.ScreensProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class NotificationSettingsReducer__Factory implements Factory<NotificationSettingsReducer> {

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
    public NotificationSettingsReducer createInstance(final Scope scope) {
        // The scope passed in is used directly for the ScreensProvider lookup, and each call
        // builds a new reducer.
        final Scope targetScope = getTargetScope(scope);
        final ScreensProvider screensProvider = targetScope.getInstance(ScreensProvider.class);
        return new NotificationSettingsReducer(screensProvider);
    }
}
