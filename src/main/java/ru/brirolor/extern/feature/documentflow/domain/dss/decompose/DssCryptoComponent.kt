/*
 * Contract for the DSS crypto screen component: it exposes the screen state as a StateFlow and
 * takes user actions for opening the DSS application, going back, opening references and answering
 * the exit-cancellation dialog.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.decompose

import kotlinx.coroutines.flow.StateFlow

import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.feature.documentflow.data.entity.DssCryptoReferenceType
import ru.brirolor.extern.feature.documentflow.presentation.dss.compose.DssCryptoScreenState

interface DssCryptoComponent : BaseScreenComponent {
    val state: StateFlow<DssCryptoScreenState>

    fun navigateDssApplication()

    fun navigateBack()

    fun onReferenceClicked(referenceType: DssCryptoReferenceType)

    fun acceptExit()

    fun dismissCancellationDialog()
}
