/*
 * Bundles a loaded DocumentFlowCompound with a Certificate list, which HandleLoadingComplete
 * carries inside a NetworkResult.
 */
package ru.brirolor.extern.feature.documentflow.domain

import ru.brirolor.extern.common.shared.repository.model.Certificate
import ru.brirolor.extern.feature.documentflow.data.repository.model.DocumentFlowCompound

data class LoadingCompleteData(
    val documentFlowCompound: DocumentFlowCompound,
    val dssList: List<Certificate>,
)
