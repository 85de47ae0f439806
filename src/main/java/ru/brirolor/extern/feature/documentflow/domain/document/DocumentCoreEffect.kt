/*
 * Declares the sealed core effects of the document feature; its single subtype carries a loaded
 * document aggregate.
 */
package ru.brirolor.extern.feature.documentflow.domain.document

import ru.brirolor.extern.common.shared.entity.DocumentAggregate
import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class DocumentCoreEffect : CoreEffect {
    data class LoadDocument(val document: DocumentAggregate) : DocumentCoreEffect()
}
