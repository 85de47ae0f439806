/*
 * Turns the entered names into a change request and reports the outcome to ChangeNameView. confirm
 * runs userInfoInteractor.changeUserInfo in a coroutine on the presenter's scope and shows
 * progress while it runs. Success notifies the info-change callback, shows a message and leaves
 * the screen. WrongFormat goes to the view. A general server error goes to the shared handler from
 * BasePresenter.
 */
package ru.brirolor.cabinet.presentation.changename

import kotlinx.coroutines.launch

import moxy.InjectViewState

import ru.brirolor.cabinet.OnInfoChangeCallback
import ru.brirolor.cabinet.presentation.OnInfoChangeCallbackComposite
import ru.brirolor.cabinet.presentation.base.BasePresenter
import ru.brirolor.cabinet.presentation.extensions.loadingCallback
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.cabinetcore.entity.errors.ChangeUserInfoError
import ru.brirolor.cabinetcore.interactor.UserInfoInteractor
import ru.brirolor.extern.R

@InjectViewState
internal class ChangeNamePresenter(
    userInfoInteractor: UserInfoInteractor,
    onInfoChangeCallback: OnInfoChangeCallbackComposite
) : BasePresenter<ChangeNameView>() {
    val userInfoInteractor: UserInfoInteractor = userInfoInteractor
    /**
     * Kept as the OnInfoChangeCallback interface even though the constructor receives the
     * composite type.
     */
    val onInfoChangeCallback: OnInfoChangeCallback = onInfoChangeCallback

    fun confirm(lastName: String?, firstName: String?, middleName: String?) {
        // Exceptions go to defaultErrorHandler. loadingCallback passes the job's loading state to
        // setProgress, which hides the inputs while the request is in flight.
        launch(defaultErrorHandler) {
            // The interactor takes first, middle, last, which is a different order from confirm's
            // parameters. Named arguments at the call site keep the fragment from mixing them up.
            when (val result = userInfoInteractor.changeUserInfo(firstName, middleName, lastName)) {
                is BusinessResult.Success -> {
                    // Listeners are told about the change before the message and the navigation
                    // back.
                    onInfoChangeCallback.onUserInfoChange()
                    viewState.showMessage(R.string.ru_brirolor_cabinet_success_changing)
                    viewState.navigateBack()
                }
                is BusinessResult.Error -> when (result.value) {
                    ChangeUserInfoError.WrongFormat -> viewState.handleWrongFormat()
                    is ChangeUserInfoError.GeneralServerError -> handleGeneralServerError(
                        (result.value as ChangeUserInfoError.GeneralServerError).generalNetworkError
                    )
                }
            }
        }.loadingCallback(viewState::setProgress)
    }
}
