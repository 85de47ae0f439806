/*
 * Supplies DocumentFlowMapper instances to the Toothpick injector, pulling their one
 * DocumentMapper dependency from the requesting scope.
 */
package ru.brirolor.extern.feature.documentflow.network.mapper;

import ru.brirolor.extern.common.network.mappers.DocumentMapper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowMapper}
 */
public final class DocumentFlowMapper__Factory implements Factory<DocumentFlowMapper> {
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * All five flags are false, so Toothpick treats the mapper as unscoped and non-singleton and
     * builds a fresh one on each lookup that reaches this factory.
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
    public DocumentFlowMapper createInstance(Scope scope) {
        // The DocumentMapper must be resolvable from this scope, and it is fetched before the
        // constructor runs.
        DocumentMapper param1 = getTargetScope(scope).getInstance(DocumentMapper.class);
        return new DocumentFlowMapper(param1);
    }
}
