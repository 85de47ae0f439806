/*
 * Builds the certificate-choice screen from the shared document-flow store and turns user input
 * back into store actions. The store's state is mapped into a list of display items, which is
 * exposed as a StateFlow. Back presses and certificate selection are the only other paths, and
 * each one calls proceed on the same store. The component keeps no list of its own, so the screen
 * always reflects the store's latest document flow.
 */
package ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose

import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext

import kotlinx.coroutines.flow.map

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.customBackHandler
import ru.brirolor.extern.common.shared.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.feature.documentflow.domain.CertificateChoiceAction
import ru.brirolor.extern.feature.documentflow.domain.DocumentFlowAction
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.presentation.certificateChoice.CertificateChoiceScreenState
import ru.brirolor.extern.feature.documentflow.presentation.certificateChoice.CertificateChoiceUiItem

class DefaultCertificateChoiceComponent(
    context: DefaultComponentContext,
    private val dependencies: CertificateChoiceDependencies,
) : CertificateChoiceComponent, ComponentContext by context {

    /**
     * Coroutine scope created from this component's context; the state flow below is collected in
     * it.
     */
    private val cancelableScope = cancelableCoroutineScope(context)

    init {
        // System back presses are routed to the same store action as the screen's back button.
        context.backHandler.customBackHandler { onBackClick() }
    }

    /**
     * Until the store emits, the screen gets an empty list from the initial value passed to
     * asStateFlow.
     */
    override val state = dependencies.store.observeState()
        .map { documentFlowState ->
            val itemState = documentFlowState.itemState as? ItemState.Success
            val documentFlow = itemState?.value
            val documentFlowType = documentFlow?.documentFlowType
            // Only Demand flows carry signing certificates; for example, a Demand holding two
            // certificates yields two items.
            val uiItems = if (documentFlowType is DocumentFlowAggregateType.Demand) {
                documentFlowType.signCertificatesInfo.map { certificate ->
                    CertificateChoiceUiItem(
                        thumbprint = certificate.thumbprint,
                        serialNumber = certificate.serialNumber,
                        description = certificate.subjectFio ?: dependencies.resourceProvider.getString(R.string.dss_certificate_for_signature),
                        validTo = dependencies.resourceProvider.getString(R.string.dss_certificate_choice_valid_to, certificate.validTo.format(DateFormat.D_MMMM_YYYY)),
                    )
                }
            } else {
                // Any other flow type gives an empty list rather than an error.
                listOf()
            }
            CertificateChoiceScreenState(items = uiItems)
        }
        .asStateFlow(
            scope = cancelableScope.coroutineScope,
            initialValue = CertificateChoiceScreenState(items = listOf())
        )

    override fun onBackClick() {
        dependencies.store.proceed(CertificateChoiceAction.NavigateBack)
    }

    /**
     * The choice is forwarded as a document-flow action with the chosen certificate attached.
     */
    override fun selectCertificate(certificate: CertificateInfo) {
        dependencies.store.proceed(DocumentFlowAction.SendResponseWithChosenCertificate(certificate))
    }
}
