/*
 * Declares the options store actions: one requests a new decrypted-contents flag, and the others
 * carry the results of reading it, checking whether it is force-activated, or saving it.
 */
package ru.brirolor.extern.store.options

import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.shared.entity.Options
import ru.brirolor.extern.common.shared.store.Action

sealed class OptionsAction : Action {

	data class SetEnableDecryptedContents(val value: Boolean) : OptionsAction()

	data class HandleGetEnableDecryptedContents(val enableDecryptedContents: Boolean) : OptionsAction()

	data class HandleCheckEnableDecryptedContentsForceActivated(
		val result: NetworkResult<Boolean>
	) : OptionsAction()

	/**
	 * Keeps valueToSet beside the result, so the requested value stays known.
	 */
	data class HandleSetEnableDecryptedContents(
		val valueToSet: Boolean,
		val result: NetworkResult<Options>
	) : OptionsAction()
}
