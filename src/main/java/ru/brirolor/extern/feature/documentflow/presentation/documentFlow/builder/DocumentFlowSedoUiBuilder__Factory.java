/*
 * Supplies DocumentFlowSedoUiBuilder instances to the Toothpick injector, passing in a
 * DocumentFlowFileUiBuilder resolved from the requesting scope.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowSedoUiBuilder}
 */
public final class DocumentFlowSedoUiBuilder__Factory implements Factory<DocumentFlowSedoUiBuilder> {
    @Override
    public Scope getTargetScope(Scope scope) {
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

    /**
     * With no singleton or scope flag, the sedo builder is created anew on each lookup that
     * reaches this factory.
     */
    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public DocumentFlowSedoUiBuilder createInstance(Scope scope) {
        // Like the demand and letters factories, this one obtains the file builder through the
        // scope instead of constructing it directly.
        DocumentFlowFileUiBuilder param1 = getTargetScope(scope).getInstance(DocumentFlowFileUiBuilder.class);
        return new DocumentFlowSedoUiBuilder(param1);
    }
}
