/*
 * Actions fed into the application store: logout requests, the logout-complete signal, and a
 * nested group for PIN setup completion and exceeded PIN attempts.
 */
package ru.brirolor.extern.store.application

import ru.brirolor.extern.common.shared.store.Action

sealed class ApplicationAction : Action {
    object ShowLogoutDialog : ApplicationAction()
    object LogoutOrShowLogoutDialog : ApplicationAction()
    object Logout : ApplicationAction()
    object LogoutComplete : ApplicationAction()

    sealed class PinAction : ApplicationAction() {
        object HandlePinSetupComplete : PinAction()
        object ExceedPinAttempts : PinAction()
    }
}
