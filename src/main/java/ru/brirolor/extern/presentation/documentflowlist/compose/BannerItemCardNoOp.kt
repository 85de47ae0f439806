/*
 * Callback object whose invoke does nothing, for slots that require a no-argument action.
 */
package ru.brirolor.extern.presentation.documentflowlist.compose

/**
 * Пустое действие
 */
internal object BannerItemCardNoOp : () -> Unit {

    override fun invoke() {}

}
