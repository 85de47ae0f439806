/*
 * Supplies DocumentFlowChainUiBuilder instances to the Toothpick injector, resolving the
 * ResourceProvider it needs from the scope it is asked in.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowChainUiBuilder}
 */
public final class DocumentFlowChainUiBuilder__Factory implements Factory<DocumentFlowChainUiBuilder> {
    /**
     * Returning the incoming scope unchanged means no particular scope is targeted, so
     * construction happens wherever the request is made.
     */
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
    public DocumentFlowChainUiBuilder createInstance(Scope scope) {
        // The ResourceProvider is looked up again on every createInstance call and comes from that
        // same target scope.
        ResourceProvider param1 = getTargetScope(scope).getInstance(ResourceProvider.class);
        return new DocumentFlowChainUiBuilder(param1);
    }
}
