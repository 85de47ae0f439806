/*
 * Sets up Toothpick bindings for the document flow list feature: the async handler interface
 * resolves to its default implementation, and the container dependencies class is bound to itself.
 */
package ru.brirolor.extern.presentation.documentflowlist.di

import ru.brirolor.extern.store.documentflowlist.DefaultDocumentFlowListAsyncHandler
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListAsyncHandler
import ru.brirolor.extern.store.documentflowlist.flowContainer.decompose.DocumentFlowListContainerDependencies

import toothpick.config.Module
import toothpick.ktp.binding.bind

class FeatureDocumentFlowListModule : Module() {
    init {
        // Singleton, so every injection within the installing scope shares one handler.
        bind<DocumentFlowListAsyncHandler>().toClass<DefaultDocumentFlowListAsyncHandler>().singleton()
        // Unscoped, so each request builds a new instance.
        bind<DocumentFlowListContainerDependencies>().toClass<DocumentFlowListContainerDependencies>()
    }
}
