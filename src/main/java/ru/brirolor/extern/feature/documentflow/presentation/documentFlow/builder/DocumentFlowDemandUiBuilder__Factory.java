/*
 * Supplies DocumentFlowDemandUiBuilder instances to the Toothpick injector, getting a
 * DocumentFlowFileUiBuilder from the scope and passing it to the constructor.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowDemandUiBuilder}
 */
public final class DocumentFlowDemandUiBuilder__Factory implements Factory<DocumentFlowDemandUiBuilder> {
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
    public DocumentFlowDemandUiBuilder createInstance(Scope scope) {
        // The file builder is resolved through the scope rather than constructed here, so any
        // binding the scope holds for DocumentFlowFileUiBuilder takes effect; without one, its
        // factory in this document is used.
        DocumentFlowFileUiBuilder param1 = getTargetScope(scope).getInstance(DocumentFlowFileUiBuilder.class);
        return new DocumentFlowDemandUiBuilder(param1);
    }
}
