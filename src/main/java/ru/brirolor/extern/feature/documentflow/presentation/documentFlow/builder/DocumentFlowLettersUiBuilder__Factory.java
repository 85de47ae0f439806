/*
 * Supplies DocumentFlowLettersUiBuilder instances to the Toothpick injector, combining a
 * ResourceProvider and a DocumentFlowFileUiBuilder taken from the requesting scope.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowLettersUiBuilder}
 */
public final class DocumentFlowLettersUiBuilder__Factory implements Factory<DocumentFlowLettersUiBuilder> {
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * Both releasable flags are false; in Toothpick they apply only to singletons, and this class
     * is not marked as one.
     */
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
    public DocumentFlowLettersUiBuilder createInstance(Scope scope) {
        // Resolving the target scope once keeps both lookups in the same scope.
        Scope scope1 = getTargetScope(scope);
        ResourceProvider param1 = scope1.getInstance(ResourceProvider.class);
        // The file builder is fetched through the scope, so the scope's binding for it, or its own
        // factory, supplies the instance.
        DocumentFlowFileUiBuilder param2 = scope1.getInstance(DocumentFlowFileUiBuilder.class);
        return new DocumentFlowLettersUiBuilder(param1, param2);
    }
}
