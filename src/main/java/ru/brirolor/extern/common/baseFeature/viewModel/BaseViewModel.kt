package ru.brirolor.extern.common.baseFeature.viewModel

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.cancel
import ru.brirolor.extern.common.shared.store.coroutines.mainCoroutineScope

/**
 * Holds the coroutine scope and the disposables of a view model; both end when it is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    protected val coroutineScope = mainCoroutineScope()

    protected val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        coroutineScope.cancel()
    }
}
