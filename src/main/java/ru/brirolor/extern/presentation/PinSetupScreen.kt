/*
 * Screen creator that asks the pin manager for an intent that starts pin setup, passing the
 * context and null in place of options.
 */
package ru.brirolor.extern.presentation

import android.content.Context
import android.content.Intent
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.pinlock.PinManager
import ru.brirolor.pinlock.PinMode

internal class PinSetupScreen(
    private val manager: PinManager
) : Creator<Context, Intent> {
    override fun create(param: Context): Intent {
        return manager.getPinIntent(param, PinMode.Setup, null)
    }
}
