/*
 * Supplies DocumentFlowHeaderStatusUiBuilder instances to the Toothpick injector, resolving a
 * ResourceProvider and a DateFormatter from one scope and handing both to the constructor.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.shared.util.DateFormatter;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowHeaderStatusUiBuilder}
 */
public final class DocumentFlowHeaderStatusUiBuilder__Factory implements Factory<DocumentFlowHeaderStatusUiBuilder> {
    /**
     * The target scope is simply the caller's scope, since no scope annotation narrows where the
     * builder lives.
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
    public DocumentFlowHeaderStatusUiBuilder createInstance(Scope scope) {
        // The target scope is resolved once and reused, so both dependencies come from the same
        // scope.
        Scope scope1 = getTargetScope(scope);
        ResourceProvider param1 = scope1.getInstance(ResourceProvider.class);
        // Argument order matches the constructor: resources first, then the date formatter.
        DateFormatter param2 = scope1.getInstance(DateFormatter.class);
        return new DocumentFlowHeaderStatusUiBuilder(param1, param2);
    }
}
