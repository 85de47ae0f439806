/*
 * Fills the DSS info screen's texts and flags according to the context it was opened from, then
 * follows the global store for as long as the view model lives. Store state drives the progress
 * indicator, and certificate-request UI effects move on to the next screen. The
 * certificate-request handler's store-effect subscription is registered through disposeLater in
 * the same way as the view model's own two subscriptions.
 */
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
import ru.brirolor.extern.store.global.GlobalStore
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestAsyncHandler
import ru.brirolor.extern.store.dssRequest.DssCertificateRequestUiEffect
import ru.brirolor.livedata.ObservableString
import kotlinx.coroutines.rx2.asObservable
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter

class DssInfoViewModel(
    val router: MainAppRouter,
    val analytics: Analytics,
    private val context: DssInfoContext,
    private val resourceProvider: ResourceProvider,
    val dssCryptoInteractor: DssCryptoInteractor,
    val store: GlobalStore,
    private val dssCertificateRequestAsyncHandler: DssCertificateRequestAsyncHandler
) : BaseViewModel() {

    val isPermanentHideAvailable = ObservableBoolean()
    val additionalDescriptionHint = ObservableString()
    val dssInfoText = ObservableString()
    /**
     * Mirrors dssRequestState.isLoading from each store state emission, including emissions where
     * the value has not changed.
     */
    val showProgressBar = MutableLiveData<Boolean>()

    init {
        // Only Banner offers the permanent-hide option and has no extra hint; Document adds a
        // document hint.
        when (context) {
            DssInfoContext.Banner -> {
                dssInfoText.set(resourceProvider.getString(R.string.dss_info_description_with_banner))
                isPermanentHideAvailable.set(true)
                // An empty hint is set explicitly so the field always holds a value, whichever
                // branch runs.
                additionalDescriptionHint.set("")
            }
            DssInfoContext.Document -> {
                val hint = resourceProvider.getString(R.string.dss_info_document_hint)
                dssInfoText.set(resourceProvider.getString(R.string.dss_info_description_without_banner))
                isPermanentHideAvailable.set(false)
                additionalDescriptionHint.set(hint)
            }
        }
        disposeLater(dssCertificateRequestAsyncHandler.observeStoreEffects())
        // postValue queues the update on the main thread rather than setting the value at once, so
        // a burst of states leaves only the last value visible.
        disposeLater(store.observeState().asObservable().observeOnUi().subscribe { state ->
            showProgressBar.postValue(state.dssRequestState.isLoading)
        })
        // Only DssCertificateRequestUiEffect values are acted on; any other effect type falls
        // through the outer when and is ignored.
        disposeLater(store.observeUiEffect().asObservable().observeOnUi().subscribe { uiEffect ->
            when(uiEffect){
                is DssCertificateRequestUiEffect -> when(uiEffect){
                    is DssCertificateRequestUiEffect.ShowCertificateRequestWebView ->
                        router.replaceScreen(Screens.DssRequest(uiEffect.queries))
                    // This case carries no queries, so it opens the old request screen with no
                    // arguments; both branches replace the current screen instead of stacking on
                    // top of it.
                    DssCertificateRequestUiEffect.ShowOldCertificateRequest ->
                        router.replaceScreen(Screens.OldDssRequest())
                }
            }
        })
    }
}
