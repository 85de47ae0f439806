/*
 * Main-screen UI effect that carries the error thrown when getting accounts fails.
 */
package ru.brirolor.extern.store.main

import ru.brirolor.extern.common.shared.store.UiEffect

sealed class MainUiEffect : UiEffect {
    data class HandleGetAccountsError(val error: Throwable) : MainUiEffect()
}
