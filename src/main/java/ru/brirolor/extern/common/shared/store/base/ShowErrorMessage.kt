/*
 * A UiEffect that holds a Throwable; as a data class, its equality compares that throwable.
 */
package ru.brirolor.extern.common.shared.store.base

import ru.brirolor.extern.common.shared.store.UiEffect

data class ShowErrorMessage(
    val throwable: Throwable,
) : UiEffect
