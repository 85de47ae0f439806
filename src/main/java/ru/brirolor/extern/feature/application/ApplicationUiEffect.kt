/*
 * Effects for the UI layer: show the logout dialog or open authentication.
 */
package ru.brirolor.extern.feature.application

import ru.brirolor.extern.common.shared.store.UiEffect

sealed class ApplicationUiEffect : UiEffect {
    object ShowLogoutDialog : ApplicationUiEffect()
    object OpenAuthScreen : ApplicationUiEffect()
}
