package ru.brirolor.extern.feature.documentflow.data.repository.model

import ru.brirolor.extern.common.shared.entity.Document

/**
 * Объект, чтобы передавать DocumentFlow и List<Document> вместе
 */
class DocumentFlowCompound(
    val documents: List<Document>,
    val documentFlow: DocumentFlow
)
