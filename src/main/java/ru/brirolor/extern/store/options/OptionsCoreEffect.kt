/*
 * Options core effects: setting the decrypted-contents flag, and checking whether it is
 * force-activated.
 */
package ru.brirolor.extern.store.options

import ru.brirolor.extern.common.shared.store.CoreEffect

sealed class OptionsCoreEffect : CoreEffect {

	data class SetEnableDecryptedContents(val value: Boolean) : OptionsCoreEffect()

	object CheckEnableDecryptedContentsForceActivated : OptionsCoreEffect()
}
