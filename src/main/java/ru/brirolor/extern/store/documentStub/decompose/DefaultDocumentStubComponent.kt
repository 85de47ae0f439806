/*
 * Screen component for a document stub whose only behavior is going back through the navigation
 * store. Both the system back handler and onBackClick lead to that store.
 */
package ru.brirolor.extern.store.documentStub.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext

import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.navigation.domain.store.back

class DefaultDocumentStubComponent(
    componentContext: DefaultComponentContext,
    private val dependencies: DocumentStubDependencies
) : DocumentStubComponent, ComponentContext by componentContext {

    init {
        // Wires the back handler to the navigation store as soon as the component is created.
        componentContext.backHandler.defaultBackHandler(
            navigationStore = dependencies.navigationStore
        )
    }

    override fun onBackClick() {
        dependencies.navigationStore.back()
    }
}
