/*
 * Supplies the Toothpick injector with NotificationSettingsDependencies objects. Each one bundles
 * five collaborators taken from the requesting scope: the messenger, the notification settings
 * async handler, the global store, the navigation store and the UI builder. The handler is
 * requested by its NotificationSettingsAsyncHandler type, so the scope's binding for that type
 * decides which implementation is used. Each annotation query answers false, so no scope,
 * singleton or release handling is requested.
 */
package ru.brirolor.extern.store.settings.notificationSettings.decompose;

import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;
import ru.brirolor.extern.presentation.settings.notificationSettings.builder.NotificationSettingsUiBuilder;
import ru.brirolor.extern.store.global.GlobalStore;
import ru.brirolor.extern.store.settings.notificationSettings.NotificationSettingsAsyncHandler;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class NotificationSettingsDependencies__Factory implements Factory<NotificationSettingsDependencies> {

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
    public NotificationSettingsDependencies createInstance(final Scope scope) {
        // Lookups run in constructor parameter order. A new bundle is built on each call, while
        // each object inside it is whatever the scope returns for that type.
        final Scope targetScope = getTargetScope(scope);
        final Messenger messenger = targetScope.getInstance(Messenger.class);
        final NotificationSettingsAsyncHandler asyncHandler = targetScope.getInstance(NotificationSettingsAsyncHandler.class);
        final GlobalStore globalStore = targetScope.getInstance(GlobalStore.class);
        final NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
        final NotificationSettingsUiBuilder uiBuilder = targetScope.getInstance(NotificationSettingsUiBuilder.class);
        return new NotificationSettingsDependencies(messenger, asyncHandler, globalStore, navigationStore, uiBuilder);
    }
}
