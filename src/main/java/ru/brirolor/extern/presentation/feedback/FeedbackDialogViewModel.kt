/*
 * Drives the feedback dialog from the shared store. State updates switch the loading flag on, and
 * feedback UI effects switch it off, log an analytics event and either raise an error snackbar or
 * dismiss the dialog. Both subscriptions are passed to disposeLater, and the user context is sent
 * to analytics when the view model is created.
 */
package ru.brirolor.extern.presentation.feedback

import androidx.lifecycle.MutableLiveData

import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.extensions.observeOnUi
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.store.Store
import ru.brirolor.extern.store.feedback.FeedbackUiEffect
import ru.brirolor.livedata.DialogLiveEvent
import ru.brirolor.livedata.SingleLiveData

class FeedbackDialogViewModel(
        private val analytics: Analytics,
        private val authManager: AuthManager,
        private val store: Store,
) : BaseViewModel() {

    val isLoadingLiveData = MutableLiveData<Boolean>()
    val showErrorSnackBar = DialogLiveEvent()

    val dismissDialog = SingleLiveData<Boolean>()
    val isSendLayoutActive = SingleLiveData<Boolean>()

    init {
        disposeLater(
                store.observeState().observeOnUi().subscribe {
                    // This only switches loading on; it is cleared only by the ShowErrorSnackBar
                    // and ShowCompleteSnackBar effects below.
                    if (it.feedbackState.isLoading) isLoadingLiveData.value = true
                }
        )

        disposeLater(
                store.observeUiEffect().observeOnUi().subscribe {
                    // Effects of other types are ignored, and two of the four feedback cases do
                    // nothing here.
                    if (it is FeedbackUiEffect) {
                        when (it) {
                            FeedbackUiEffect.ShowErrorSnackBar -> {
                                isLoadingLiveData.value = false
                                analytics.trackEventInternal(AnalyticsEvent.FeedbackFailed, emptyMap())
                                showErrorSnackBar.value = true
                            }
                            FeedbackUiEffect.ShowCompleteSnackBar -> {
                                isLoadingLiveData.value = false
                                analytics.trackEventInternal(AnalyticsEvent.FeedbackSend, emptyMap())
                                // postValue defers delivery to the main thread instead of setting
                                // the value at once.
                                dismissDialog.postValue(true)
                            }
                            FeedbackUiEffect.ShowDialogFragment -> {}
                            FeedbackUiEffect.ShowGooglePlayReview -> {
                            }
                        }
                    }
                }
        )

        // This runs after both subscriptions are registered, using the user id and login from
        // authManager.
        analytics.setUserContext(authManager.getUserId(), authManager.getUserLogin())
    }
}
