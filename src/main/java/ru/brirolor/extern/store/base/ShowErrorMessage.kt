/*
 * UI effect carrying a throwable to show as an error message.
 */
package ru.brirolor.extern.store.base

import ru.brirolor.extern.store.UiEffect

data class ShowErrorMessage(val throwable: Throwable) : UiEffect
