/*
 * Carries the error from a failed account load to the UI.
 */
package ru.brirolor.extern.feature.account

import ru.brirolor.extern.common.shared.store.UiEffect

sealed class AccountUiEffect : UiEffect {
    data class HandleGetAccountsError(val error: Throwable) : AccountUiEffect()
}
