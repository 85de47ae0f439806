/*
 * Supplies DocumentFlowResponseButtonUiBuilder instances to the Toothpick injector, resolving
 * three dependencies from the requesting scope: a ResourceSpannableDecorator, a ResourceProvider
 * and a GlobalCoreStore.
 */
package ru.brirolor.extern.feature.documentflow.presentation.documentFlow.builder;

import ru.brirolor.components.environment.ResourceProvider;
import ru.brirolor.extern.common.shared.presentation.common.ResourceSpannableDecorator;
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for {@link DocumentFlowResponseButtonUiBuilder}
 */
public final class DocumentFlowResponseButtonUiBuilder__Factory implements Factory<DocumentFlowResponseButtonUiBuilder> {
    /**
     * Leaving the scope unchanged lets Toothpick create the builder in whatever scope asks for it.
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
    public DocumentFlowResponseButtonUiBuilder createInstance(Scope scope) {
        // Computing the target scope once means all three lookups use one scope and getTargetScope
        // runs a single time.
        Scope scope1 = getTargetScope(scope);
        ResourceSpannableDecorator param1 = scope1.getInstance(ResourceSpannableDecorator.class);
        ResourceProvider param2 = scope1.getInstance(ResourceProvider.class);
        // Lookups run in constructor parameter order; if any one cannot be resolved, no builder is
        // created.
        GlobalCoreStore param3 = scope1.getInstance(GlobalCoreStore.class);
        return new DocumentFlowResponseButtonUiBuilder(param1, param2, param3);
    }
}
