/*
 * Cicerone navigator for the main activity's content container that logs Back, BackTo, Forward and
 * Replace commands to Timber and analytics. A Back on an empty fragment back stack needs two
 * presses within EXIT_PRESS_INTERVAL. The first press shows a press-again message and starts a
 * Timer. The second press, while that timer is still set, lets AppNavigator apply the Back. Every
 * other command cancels the pending window, and intents with no matching activity show an error
 * message.
 */
package ru.brirolor.extern.common.navigation.cicerone.navigator

import android.content.Intent

import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.AppNavigator

import java.util.Timer
import java.util.TimerTask

import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.DefaultAnalyticsEvent
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.extensions.showError
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.presentation.main.MainActivity

import timber.log.Timber

class MainNavigator(
    activity: MainActivity,
    private val analytics: Analytics,
    private val messenger: Messenger<MessageState>
) : AppNavigator(
    activity,
    R.id.flContent,
    activity.supportFragmentManager,
    activity.supportFragmentManager.fragmentFactory
) {

    /**
     * Volatile because the TimerTask clears this field from the Timer's own background thread,
     * while commands read it on the calling thread.
     */
    @Volatile
    private var timer: Timer? = null

    override fun applyCommand(command: Command) {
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

        // On an empty back stack the first back press only shows a hint; a second press
        // within the interval exits.
        if (
            command is Back
            && fragmentManager.backStackEntryCount == 0
        ) {
            // For example, a Back at 0 ms sets the timer, and a Back at 1500 ms finds it set and
            // passes the Back on. A Back at 2500 ms instead finds it cleared and shows the message
            // again.
            if (timer != null) {
                timer?.cancel()
                timer = null
                super.applyCommand(command)
            } else {
                val exitTimer = Timer()
                timer = exitTimer
                exitTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // Clears the field only if no newer timer has replaced it, then cancels
                        // the Timer so its thread ends.
                        if (timer === exitTimer) timer = null
                        exitTimer.cancel()
                    }
                }, EXIT_PRESS_INTERVAL)
                val model = MessageState.Text(MessageState.TextContent.Resource(R.string.press_again_for_exit))
                    .toMessageModel()
                messenger.showMessage(model)
            }
        } else {
            // Any other command, or a Back with entries to pop, ends the exit window.
            timer?.cancel()
            timer = null
            super.applyCommand(command)
        }
    }

    override fun unexistingActivity(screen: ActivityScreen, intent: Intent) {
        messenger.showError(R.string.app_screen_absence)
    }

    companion object {
        private const val EXIT_PRESS_INTERVAL = 2000L
    }
}
