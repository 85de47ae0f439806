package ru.brirolor.extern.common.shared.view

import androidx.annotation.StringRes

/**
 * A button's label and what a click on it does.
 */
data class ButtonData(
    @StringRes val textId: Int,
    val clickListener: () -> Unit
)
