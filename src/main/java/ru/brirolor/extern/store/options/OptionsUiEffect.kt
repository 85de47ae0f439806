/*
 * Options UI effects; the only one requests the enable-decrypt-contents dialog.
 */
package ru.brirolor.extern.store.options

import ru.brirolor.extern.common.shared.store.UiEffect

sealed class OptionsUiEffect : UiEffect {
	object ShowEnableDecryptContentsDialog : OptionsUiEffect()
}
