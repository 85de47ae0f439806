/*
 * Pairs a document flow compound with a certificate list named dssList.
 */
package ru.brirolor.extern.store.documentflow

import ru.brirolor.extern.repository.model.Certificate
import ru.brirolor.extern.repository.model.DocumentFlowCompound

data class LoadingCompleteData(
    val documentFlowCompound: DocumentFlowCompound,
    val dssList: List<Certificate>,
)
