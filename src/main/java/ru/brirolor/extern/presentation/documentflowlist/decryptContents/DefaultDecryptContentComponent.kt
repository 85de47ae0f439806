/*
 * Turns the screen's two clicks into the callbacks supplied by its creator. Continuing calls
 * dismiss, and the settings link calls navigateToSettings. All navigation stays with the caller.
 */
package ru.brirolor.extern.presentation.documentflowlist.decryptContents

import com.arkivanov.decompose.ComponentContext
import ru.brirolor.extern.common.baseFeature.extensions.customBackHandler

class DefaultDecryptContentComponent(
    componentContext: ComponentContext,
    val dismiss: () -> Unit,
    val navigateToSettings: () -> Unit,
) : DecryptContentComponent, ComponentContext by componentContext {

    /**
     * Runs at construction and passes dismiss to customBackHandler, the same callback the continue
     * button uses.
     */
    init {
        componentContext.backHandler.customBackHandler(dismiss)
    }

    override fun onContinueClick() {
        dismiss()
    }

    override fun onNavigateToSettingClick() {
        navigateToSettings()
    }
}
