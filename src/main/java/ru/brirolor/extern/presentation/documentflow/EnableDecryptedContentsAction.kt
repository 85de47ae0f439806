/*
 * Invoking this callable sends SetEnableDecryptedContents(true) to the factory's store, switching
 * that option on.
 */
package ru.brirolor.extern.presentation.documentflow

import ru.brirolor.extern.store.options.OptionsAction

class EnableDecryptedContentsAction(private val factory: ResponseButtonVMFactory) : () -> Unit {
    override fun invoke() {
        factory.store.proceed(OptionsAction.SetEnableDecryptedContents(true))
    }
}
