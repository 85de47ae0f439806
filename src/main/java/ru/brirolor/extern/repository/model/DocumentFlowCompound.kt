/*
 * Pairs one document flow with a list of Document objects.
 */
package ru.brirolor.extern.repository.model

import androidx.annotation.Keep

@Keep
class DocumentFlowCompound(
        val documents: List<Document>,
        val documentFlow: DocumentFlow
)
