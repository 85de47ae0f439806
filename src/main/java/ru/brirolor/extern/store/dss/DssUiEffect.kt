/*
 * The single UI effect closes the DSS screen and carries whether a cancellation dialog should be
 * shown.
 */
package ru.brirolor.extern.store.dss

import ru.brirolor.extern.store.UiEffect

sealed class DssUiEffect : UiEffect {

    data class CloseDssScreen(val showCancellationDialog: Boolean) : DssUiEffect()
}
