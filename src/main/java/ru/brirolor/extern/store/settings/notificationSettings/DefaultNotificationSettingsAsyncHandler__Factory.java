/*
 * Supplies the Toothpick injector with DefaultNotificationSettingsAsyncHandler objects. Each one
 * is built from five collaborators found in the requesting scope: the global core store, the
 * option repository, the messenger, the permission checker and the push interactor. Each
 * annotation query answers false, so this factory requests no scoping, singleton caching or
 * release handling.
 */
package ru.brirolor.extern.store.settings.notificationSettings;

import ru.brirolor.extern.common.messenger.store.Messenger;
import ru.brirolor.extern.common.shared.interactor.PushInteractor;
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore;
import ru.brirolor.extern.common.shared.util.permission.PermissionChecker;
import ru.brirolor.extern.repository.OptionRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class DefaultNotificationSettingsAsyncHandler__Factory implements Factory<DefaultNotificationSettingsAsyncHandler> {

    @Override
    public Scope getTargetScope(final Scope scope) {
        // The requesting scope is used as is; no ancestor scope is picked as the target.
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
    public DefaultNotificationSettingsAsyncHandler createInstance(final Scope scope) {
        // Each call resolves all five dependencies again and builds a new handler. The lookups
        // follow the constructor's parameter order, so adding a constructor parameter means adding
        // a matching getInstance call here in the same position.
        final Scope targetScope = getTargetScope(scope);
        final GlobalCoreStore coreStore = targetScope.getInstance(GlobalCoreStore.class);
        final OptionRepository optionRepository = targetScope.getInstance(OptionRepository.class);
        final Messenger messenger = targetScope.getInstance(Messenger.class);
        final PermissionChecker permissionChecker = targetScope.getInstance(PermissionChecker.class);
        final PushInteractor pushInteractor = targetScope.getInstance(PushInteractor.class);
        return new DefaultNotificationSettingsAsyncHandler(coreStore, optionRepository, messenger, permissionChecker, pushInteractor);
    }
}
