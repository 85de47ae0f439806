package ru.brirolor.extern.presentation.documentflow

import androidx.databinding.ObservableArrayList

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.entity.DocumentFlowAggregateType
import ru.brirolor.extern.extensions.DateFormat
import ru.brirolor.extern.extensions.format
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.documentflow.ItemState
import com.github.terrakok.cicerone.Router

import timber.log.Timber

class DocumentFlowCertificateChoiceViewModel(
    private val store: Store,
    private val router: Router,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    val certificates = ObservableArrayList<CertificateChoiceEntityViewModel>()

    init {
        // Subscribed at construction; an error is logged and, as in RxJava, ends the subscription.
        store.observeState()
            .observeOnUi()
            .subscribe({ globalState ->
                val itemState = globalState.documentFlowListState.selectedDocumentFlowState?.itemState
                // Anything but a successful selected item, and any non-Demand flow, leaves the
                // list untouched.
                if (itemState is ItemState.Success) {
                    when (val documentFlowType = itemState.value.documentFlowType) {
                        is DocumentFlowAggregateType.Demand -> {
                            val certificatesInfo = documentFlowType.signCertificatesInfo
                            val certificatesVM = certificatesInfo.map {
                                // Without subjectFio the row uses a generic label instead of the
                                // holder's name.
                                CertificateChoiceEntityViewModel(
                                    it.thumbprint,
                                    it.serialNumber,
                                    it.subjectFio ?: resourceProvider.getString(R.string.dss_certificate_for_signature),
                                    resourceProvider.getString(R.string.dss_certificate_choice_valid_to, it.validTo.format(DateFormat.D_MMMM_YYYY))
                                )
                            }
                            certificates.addAll(certificatesVM)
                        }
                    }
                }
            }, Timber::e)
            .disposeLater()
    }
}
