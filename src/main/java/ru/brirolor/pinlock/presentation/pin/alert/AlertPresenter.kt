/*
 * Runs the alert's side effects: it clears app data through the config callback and asks the view
 * to log out, showing progress around each clear.
 */
package ru.brirolor.pinlock.presentation.pin.alert

import moxy.InjectViewState

import ru.brirolor.pinlock.PinConfig
import ru.brirolor.pinlock.presentation.base.BasePresenter

@InjectViewState
internal class AlertPresenter(
    private val alertType: AlertType,
    private val config: PinConfig,
) : BasePresenter<AlertView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so data is cleared once even if the dialog's
        // view is recreated.
        if (alertType == AlertType.AttemptsExceed) {
            clearAppData()
        }
    }

    fun onLogoutClicked() {
        viewState.logout()
    }

    fun onLogoutWithClearDataClicked() {
        clearAppData { viewState.logout() }
    }

    private fun clearAppData(onCleared: () -> Unit = {}) {
        viewState.setProgress(true)
        // Progress is hidden only in the completion, and onCleared runs first, so logout is
        // requested before the spinner disappears.
        config.callback.clearAppData {
            onCleared()
            viewState.setProgress(false)
        }
    }
}
