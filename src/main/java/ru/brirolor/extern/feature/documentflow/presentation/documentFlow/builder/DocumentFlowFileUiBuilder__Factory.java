/*
 * Supplies DocumentFlowFileUiBuilder instances to the Toothpick injector; the builder needs no
 * dependencies, so the scope is not consulted when creating one.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowFileUiBuilder}
 */
public final class DocumentFlowFileUiBuilder__Factory implements Factory<DocumentFlowFileUiBuilder> {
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

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public DocumentFlowFileUiBuilder createInstance(Scope scope) {
        // The scope argument goes unused here; the demand, letters and sedo builder factories in
        // this document request this builder through their scopes, which can lead to this method.
        return new DocumentFlowFileUiBuilder();
    }
}
