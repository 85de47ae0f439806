/*
 * Keeps an observable list of signing certificates in step with the document flow store, for the
 * certificate choice screen. On construction it subscribes to the store's state: the flow is
 * converted to an Rx observable and delivered on the UI thread. Whenever the loaded item is a
 * Demand, its certificate infos are mapped to row view models that replace the list contents. The
 * subscription is handed to BaseViewModel's disposeLater, and errors are logged through Timber.
 */
package ru.brirolor.extern.presentation.documentflow

import androidx.databinding.ObservableArrayList

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import kotlinx.coroutines.rx2.asObservable
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore
import com.github.terrakok.cicerone.Router

import timber.log.Timber

class DocumentFlowCertificateChoiceViewModel(
    val store: DocumentFlowStore,
    val router: Router,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    @JvmField
    val certificates = ObservableArrayList<CertificateChoiceEntityViewModel>()

    init {
        store.observeState().asObservable()
            .observeOnUi()
            .subscribe({ globalState ->
                val itemState = globalState.itemState
                // Non-Success states, and Success with a non-Demand type, leave the list as it was
                // rather than clearing it.
                if (itemState is ItemState.Success) {
                    when (val documentFlowType = itemState.value.documentFlowType) {
                        is DocumentFlowAggregateType.Demand -> {
                            val certificatesInfo = documentFlowType.signCertificatesInfo
                            // Rows keep the order of signCertificatesInfo. A null subjectFio falls
                            // back to the generic certificate-for-signature string, and validTo is
                            // formatted as D_MMMM_YYYY inside the valid-to template.
                            val certificatesVM = certificatesInfo.map {
                                CertificateChoiceEntityViewModel(
                                    it.thumbprint,
                                    it.serialNumber,
                                    it.subjectFio ?: resourceProvider.getString(R.string.dss_certificate_for_signature),
                                    resourceProvider.getString(R.string.dss_certificate_choice_valid_to, it.validTo.format(DateFormat.D_MMMM_YYYY))
                                )
                            }
                            // Clear then addAll rebuilds the list on every Demand emission, so
                            // repeated states don't append copies of earlier rows; an empty info
                            // list leaves the list empty.
                            certificates.clear()
                            certificates.addAll(certificatesVM)
                        }
                        else -> Unit
                    }
                }
            }, Timber::e)
            .disposeLater()
    }
}
