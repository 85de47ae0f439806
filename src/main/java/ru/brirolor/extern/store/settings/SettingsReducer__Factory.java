/*
 * Supplies SettingsReducer instances to Toothpick, resolving a NotificationSettingsReducer and a
 * ScreensProvider from the requesting scope and passing both to the constructor. The nested
 * notification-settings reducer also comes from the scope, so its own binding or factory decides
 * whether it is shared.
 */
package ru.brirolor.extern.store.settings;

import ru.brirolor.extern.common.navigation.ScreensProvider;
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsReducer;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SettingsReducer. It is neither scoped nor a singleton, so every injection gets a
 * new reducer.
 */
@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class SettingsReducer__Factory implements Factory<SettingsReducer> {

    @Override
    public Scope getTargetScope(final Scope scope) {
        // Returning the passed scope unchanged makes both lookups below run against the caller's
        // scope.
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
    public SettingsReducer createInstance(final Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        final NotificationSettingsReducer notificationSettingsReducer =
                targetScope.getInstance(NotificationSettingsReducer.class);
        final ScreensProvider screensProvider = targetScope.getInstance(ScreensProvider.class);
        // The notification-settings reducer goes first and the ScreensProvider second, matching
        // the constructor's parameter order.
        return new SettingsReducer(notificationSettingsReducer, screensProvider);
    }
}
