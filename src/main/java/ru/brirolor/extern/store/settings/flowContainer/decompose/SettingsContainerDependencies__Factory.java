/*
 * Supplies the Toothpick injector with SettingsContainerDependencies objects. createInstance takes
 * a FlowNavigationAsyncHandler and a NavigationStore from the scope it is given and passes them to
 * the constructor in that order. Every annotation query answers false, so this factory asks for no
 * scoping, caching or release handling of what it builds.
 */
package ru.brirolor.extern.store.settings.flowContainer.decompose;

import ru.brirolor.extern.common.navigation.domain.FlowNavigationAsyncHandler;
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
        "rawtype",
        "unchecked",
})
public final class SettingsContainerDependencies__Factory implements Factory<SettingsContainerDependencies> {

    @Override
    public Scope getTargetScope(final Scope scope) {
        // Returning the caller's scope unchanged means dependencies are looked up starting from
        // the scope that asked for the instance, not from a chosen ancestor.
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
    public SettingsContainerDependencies createInstance(final Scope scope) {
        final Scope targetScope = getTargetScope(scope);
        final FlowNavigationAsyncHandler asyncHandler = targetScope.getInstance(FlowNavigationAsyncHandler.class);
        final NavigationStore navigationStore = targetScope.getInstance(NavigationStore.class);
        return new SettingsContainerDependencies(asyncHandler, navigationStore);
    }
}
