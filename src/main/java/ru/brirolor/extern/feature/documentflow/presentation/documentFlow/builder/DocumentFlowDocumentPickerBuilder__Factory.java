/*
 * Supplies DocumentFlowDocumentPickerBuilder instances to the Toothpick injector, giving each one
 * the ResourceProvider found in the requesting scope.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowDocumentPickerBuilder}
 */
public final class DocumentFlowDocumentPickerBuilder__Factory implements Factory<DocumentFlowDocumentPickerBuilder> {
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    /**
     * These flags, all false, tell Toothpick the class carries no singleton, releasable or scope
     * marker, so no instance is cached for reuse.
     */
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
    public DocumentFlowDocumentPickerBuilder createInstance(Scope scope) {
        // Resolution happens on every createInstance call, before the constructor, so a missing
        // ResourceProvider binding stops construction.
        ResourceProvider param1 = getTargetScope(scope).getInstance(ResourceProvider.class);
        return new DocumentFlowDocumentPickerBuilder(param1);
    }
}
