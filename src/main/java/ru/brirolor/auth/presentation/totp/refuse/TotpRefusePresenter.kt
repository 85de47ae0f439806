package ru.brirolor.auth.presentation.totp.refuse

import moxy.InjectViewState
import ru.brirolor.auth.presentation.Screens
import ru.brirolor.auth.presentation.base.BasePresenter
import ru.brirolor.auth.presentation.totp.TotpContext

/** The push was refused: send it again, or type the code instead. */
@InjectViewState
class TotpRefusePresenter(val context: TotpContext) : BasePresenter<TotpRefuseView>() {

    fun onPushSendAgainClicked() {
        viewState.navigateReplaceTo(Screens.Totp, context)
    }

    fun onEnterCodeClicked() {
        viewState.navigateReplaceTo(Screens.TotpEnterCode, context)
    }
}
