/*
 * Connects the document text screen to the shared document flow store. Back navigation and sharing
 * are forwarded to the store as actions. The screen state is derived from the store's documentText
 * and exposed as a StateFlow that starts from an empty DocumentTextScreenState.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentText.decompose

import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.customBackHandler
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowAction
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.DocumentTextScreenState

internal class DefaultDocumentTextComponent(
    context: DefaultComponentContext,
    dependencies: DocumentTextDependencies
) : DocumentTextComponent, ComponentContext by context {

    private val dependencies: DocumentTextDependencies = dependencies

    /**
     * Scope bound to the component context; the state flow below is collected in it.
     */
    private val scope = cancelableCoroutineScope(context)

    init {
        // System back presses take the same path as the screen's own back action, so both clear
        // the selected document state.
        context.backHandler.customBackHandler { onNavigateBack() }
    }

    override fun onNavigateBack() {
        dependencies.store.proceed(DocumentFlowAction.ClearSelectedDocumentState)
    }

    override fun onShareClicked() {
        dependencies.store.proceed(DocumentFlowAction.ShareText)
    }

    override val state: StateFlow<DocumentTextScreenState> = dependencies.store
        .observeState()
        .map {
            // A null documentText maps to the same value used as the initial state, so the screen
            // never receives null.
            it.documentText ?: DocumentTextScreenState("", "")
        }
        .asStateFlow(scope.coroutineScope, DocumentTextScreenState("", ""))
}
