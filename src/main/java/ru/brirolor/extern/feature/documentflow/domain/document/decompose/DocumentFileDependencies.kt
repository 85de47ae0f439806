/*
 * Bundles what the document file component needs: an error handler for load errors, string
 * resources for titles, the store it drives, and the effect handler.
 */
package ru.brirolor.extern.feature.documentflow.domain.document.decompose

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.common.shared.presentation.common.DataErrorHandler
import ru.brirolor.extern.feature.documentflow.domain.document.DocumentAsyncHandler
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore

class DocumentFileDependencies(
    val dataErrorHandler: DataErrorHandler,
    val resourceProvider: ResourceProvider,
    val store: DocumentFlowStore,
    val documentAsyncHandler: DocumentAsyncHandler
)
