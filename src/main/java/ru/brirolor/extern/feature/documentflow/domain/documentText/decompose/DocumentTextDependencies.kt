/*
 * Holds the store that DefaultDocumentTextComponent reads state from and sends actions to.
 */
package ru.brirolor.extern.feature.documentflow.domain.documentText.decompose

import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore

class DocumentTextDependencies internal constructor(
    val store: DocumentFlowStore
)
