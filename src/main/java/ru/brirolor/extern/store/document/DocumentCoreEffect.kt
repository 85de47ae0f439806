/*
 * Core effect asking the async handler to fetch a document's file.
 */
package ru.brirolor.extern.store.document

import ru.brirolor.extern.entity.DocumentAggregate
import ru.brirolor.extern.store.CoreEffect

sealed class DocumentCoreEffect : CoreEffect {
    data class LoadDocument(val document: DocumentAggregate) : DocumentCoreEffect()
}
