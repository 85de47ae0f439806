/*
 * Activity screen type whose companion invoke lets callers write ExternActivityScreen(...) and get
 * an ExternActivityScreenImpl built from an intent creator and an optional key.
 */
package ru.brirolor.extern.common.navigation.cicerone.screens

import android.content.Context
import android.content.Intent
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.Creator

interface ExternActivityScreen : ActivityScreen {

    companion object {
        /**
         * Start-activity options are not passed here, so they stay null.
         */
        operator fun invoke(
            screenKey: String? = null,
            intentCreator: Creator<Context, Intent>
        ): ExternActivityScreenImpl {
            return ExternActivityScreenImpl(
                intentCreator = intentCreator,
                screenKey = screenKey
            )
        }
    }
}
