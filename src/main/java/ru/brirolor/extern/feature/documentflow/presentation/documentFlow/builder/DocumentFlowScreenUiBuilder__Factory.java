/*
 * Assembles a DocumentFlowScreenUiBuilder for the Toothpick injector from a ResourceProvider and
 * six sibling builders, each resolved from the requesting scope. The sibling lookups in turn can
 * invoke their own factories in this document, so one request here can build the letters, header
 * status, demand, sedo, chain and plain builders, along with the file builders beneath three of
 * them.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowScreenUiBuilder}
 */
public final class DocumentFlowScreenUiBuilder__Factory implements Factory<DocumentFlowScreenUiBuilder> {
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    /**
     * None of the flags is set, so the screen builder is not kept as a singleton and its lookups
     * repeat on each request.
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
    public DocumentFlowScreenUiBuilder createInstance(Scope scope) {
        Scope scope1 = getTargetScope(scope);
        ResourceProvider param1 = scope1.getInstance(ResourceProvider.class);
        // Sibling builders are resolved in constructor parameter order, from letters to plain.
        DocumentFlowLettersUiBuilder param2 = scope1.getInstance(DocumentFlowLettersUiBuilder.class);
        DocumentFlowHeaderStatusUiBuilder param3 = scope1.getInstance(DocumentFlowHeaderStatusUiBuilder.class);
        DocumentFlowDemandUiBuilder param4 = scope1.getInstance(DocumentFlowDemandUiBuilder.class);
        DocumentFlowSedoUiBuilder param5 = scope1.getInstance(DocumentFlowSedoUiBuilder.class);
        DocumentFlowChainUiBuilder param6 = scope1.getInstance(DocumentFlowChainUiBuilder.class);
        DocumentFlowPlainUiBuilder param7 = scope1.getInstance(DocumentFlowPlainUiBuilder.class);
        return new DocumentFlowScreenUiBuilder(param1, param2, param3, param4, param5, param6, param7);
    }
}
