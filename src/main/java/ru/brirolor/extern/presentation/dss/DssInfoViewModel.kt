package ru.brirolor.extern.presentation.dss

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.interactor.DssCryptoInteractor
import ru.brirolor.extern.presentation.Screens
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestAsyncHandler
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestUiEffect
import ru.brirolor.livedata.ObservableString
import com.github.terrakok.cicerone.Router

/**
 * Info screen shown in one of two contexts, which switches the texts and the hide option, then
 * forwards certificate-request effects from the store as navigation.
 */
class DssInfoViewModel(
    private val router: Router,
    private val analytics: Analytics,
    private val context: DssInfoContext,
    private val resourceProvider: ResourceProvider,
    private val dssCryptoInteractor: DssCryptoInteractor,
    private val store: Store,
    private val dssCertificateRequestAsyncHandler: DssCertificateRequestAsyncHandler
) : BaseViewModel() {

    val isPermanentHideAvailable = ObservableBoolean()
    val additionalDescriptionHint = ObservableString()
    val dssInfoText = ObservableString()
    val showProgressBar = MutableLiveData<Boolean>()

    init {
        // Only FIRST_START offers the permanent-hide option and has no extra hint; NOT_CERTIFIED
        // adds a document hint.
        when (context) {
            DssInfoContext.FIRST_START -> {
                dssInfoText.set(resourceProvider.getString(R.string.dss_info_description_with_banner))
                isPermanentHideAvailable.set(true)
                additionalDescriptionHint.set("")
            }
            DssInfoContext.NOT_CERTIFIED -> {
                val hint = resourceProvider.getString(R.string.dss_info_document_hint)
                dssInfoText.set(resourceProvider.getString(R.string.dss_info_description_without_banner))
                isPermanentHideAvailable.set(false)
                additionalDescriptionHint.set(hint)
            }
        }
        // The handler's store subscription is tied to this view model and disposed with it.
        disposeLater(dssCertificateRequestAsyncHandler.observeStoreEffects())
        // The progress bar tracks dssRequestState.isLoading on every state emission.
        disposeLater(store.observeState().observeOnUi().subscribe { state ->
            showProgressBar.postValue(state.dssRequestState.isLoading)
        })
        // Screens are replaced, not pushed, so this info screen is not left behind on back. UI
        // effects of other types are ignored.
        disposeLater(store.observeUiEffect().observeOnUi().subscribe { uiEffect ->
            when(uiEffect){
                is DssCertificateRequestUiEffect -> when(uiEffect){
                    is DssCertificateRequestUiEffect.ShowCertificateRequestWebView ->
                        router.replaceScreen(Screens.DssRequest(uiEffect.queries))
                    DssCertificateRequestUiEffect.ShowOldCertificateRequest ->
                        router.replaceScreen(Screens.OldDssRequest())
                }
            }
        })
    }
}
