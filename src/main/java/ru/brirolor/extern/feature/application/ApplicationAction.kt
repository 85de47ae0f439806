/*
 * Actions the application store accepts: logout requests and their completion, plus a nested group
 * for PIN events that the same reducer handles.
 */
package ru.brirolor.extern.feature.application

import ru.brirolor.extern.common.shared.store.Action

sealed class ApplicationAction : Action {
    object ShowLogoutDialog : ApplicationAction()
    object LogoutOrShowLogoutDialog : ApplicationAction()

    object Logout : ApplicationAction()
    object LogoutComplete : ApplicationAction()

    sealed class PinAction : ApplicationAction() {
        object ExceedPinAttempts : PinAction()
        object HandlePinSetupComplete : PinAction()
    }
}
