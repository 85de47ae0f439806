/*
 * Cicerone navigator for a nested flow container that logs each Back, BackTo, Forward and Replace
 * command to Timber and analytics before applying it. A Back with no fragment back-stack entries
 * goes to the main app router's exit instead of AppNavigator's own handling, so the outer
 * navigation decides what leaving the flow's first screen does. Intents that match no activity
 * show an error message instead.
 */
package ru.brirolor.extern.common.navigation.cicerone.navigator

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.AppNavigator

import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.navigation.cicerone.router.MainAppRouter
import ru.brirolor.extern.common.shared.extensions.showError

import timber.log.Timber

class FlowNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager,
    private val analytics: Analytics,
    private val mainAppRouter: MainAppRouter,
    private val messenger: Messenger<MessageState>
) : AppNavigator(activity, containerId, fragmentManager, fragmentManager.fragmentFactory) {

    override fun applyCommand(command: Command) {
        // Builds a readable description of the command. Commands of other types give null and are
        // neither logged nor tracked, though they are still applied below.
        val backStack = if (command is Back) {
            "Navigate back"
        } else if (command is BackTo) {
            "Navigate back ${if (command.screen == null) "" else " to `${command.screen?.screenKey}`"}"
        } else if (command is Forward) {
            "Navigate forward  to `${command.screen.screenKey}`"
        } else if (command is Replace) {
            "Navigate replace  to `${command.screen.screenKey}`"
        } else null

        backStack?.let {
            Timber.d(backStack)
            analytics.sendAnalyticEvent(DefaultAnalyticsEvent.TrackNavigation(backStack))
        }

        if (command is Back) {
            // Zero entries means the flow is on its root screen, so back must leave the whole
            // flow.
            if (fragmentManager.backStackEntryCount == 0) {
                mainAppRouter.exit()
            } else {
                super.applyCommand(command)
            }
        } else {
            super.applyCommand(command)
        }
    }

    override fun unexistingActivity(screen: ActivityScreen, intent: Intent) {
        messenger.showError(R.string.app_screen_absence)
    }
}
