/*
 * One-off UI commands: open the auth screen or show the logout dialog.
 */
package ru.brirolor.extern.store.application

import ru.brirolor.extern.common.shared.store.UiEffect

sealed class ApplicationUiEffect : UiEffect {
    object OpenAuthScreen : ApplicationUiEffect()
    object ShowLogoutDialog : ApplicationUiEffect()
}
