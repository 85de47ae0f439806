/*
 * Turns the application store's logout state and effects into LiveData for an activity:
 * progressDialog follows the store's isLoggingOut flag, and openAuthScreen becomes true once the
 * store emits OpenAuthScreen. The instance comes from the root Toothpick scope through the
 * companion's factory and is kept in the activity's ViewModelStore.
 */
package ru.brirolor.extern.presentation.logout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.brirolor.extern.common.baseFeature.viewModel.BaseViewModel
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.feature.application.ApplicationUiEffect
import toothpick.ktp.KTP

/**
 * Follows the sign-out for any activity: the progress while logging out, then the sign-in screen.
 */
internal class LogoutViewModel(
    applicationStore: ApplicationStore,
) : BaseViewModel() {

    /**
     * distinctUntilChanged drops repeated flags, so observers see only changes between true and
     * false; asLiveData collects the store while the LiveData has active observers.
     */
    val progressDialog: LiveData<Boolean> = applicationStore.observeState()
        .map { state -> state.isLoggingOut }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Starts false and is only ever set to true here, so once the effect arrives every later
     * observer also sees true.
     */
    private val openAuthScreenData = MutableLiveData(false)

    val openAuthScreen: LiveData<Boolean> = openAuthScreenData

    init {
        // Effects other than OpenAuthScreen are ignored.
        applicationStore.observeUiEffect()
            .onEach { uiEffect ->
                if (uiEffect == ApplicationUiEffect.OpenAuthScreen) {
                    // Setting value must happen on the main thread, so the effects have to be
                    // collected there.
                    openAuthScreenData.value = true
                }
            }
            .launchIn(coroutineScope)
    }

    companion object {
        /**
         * The activity's own view model, built from the root scope on first use.
         */
        fun viewModel(activity: AppCompatActivity): Lazy<LogoutViewModel> = lazy(LazyThreadSafetyMode.NONE) {
            // ViewModelProvider calls this factory only when the activity has no LogoutViewModel
            // yet; later calls and recreations reuse the stored instance.
            ViewModelProvider(activity, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = KTP.openRootScope().getInstance(modelClass)
            })[LogoutViewModel::class.java]
        }
    }
}
