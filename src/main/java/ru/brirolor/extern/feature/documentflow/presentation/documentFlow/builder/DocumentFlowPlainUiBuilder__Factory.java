/*
 * Supplies DocumentFlowPlainUiBuilder instances to the Toothpick injector; the builder takes no
 * constructor arguments.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowPlainUiBuilder}
 */
public final class DocumentFlowPlainUiBuilder__Factory implements Factory<DocumentFlowPlainUiBuilder> {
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
     * No singleton flag, so each request that reaches this factory gets a new builder.
     */
    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public DocumentFlowPlainUiBuilder createInstance(Scope scope) {
        // The scope is ignored because nothing needs resolving; the DocumentFlowScreenUiBuilder
        // factory requests this class.
        return new DocumentFlowPlainUiBuilder();
    }
}
