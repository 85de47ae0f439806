/*
 * Builds a ChatManager from a ChatConfig that combines five parts: the chat environment, identity
 * data read from AuthManager, lifecycle callbacks that adjust MainActivity, a
 * logout-on-unauthorized listener and a Timber logger. The lifecycle callbacks share the
 * notification monitor's lock for the Chat source, which is set on onStarted and cleared on
 * onStopped. They also add a global layout listener in onViewCreated and remove it in
 * onViewDestroyed, so these calls must come in pairs.
 */
package ru.brirolor.extern.di.provider

import android.app.Application
import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import android.view.inputmethod.InputMethodManager
import javax.inject.Provider
import ru.brirolor.auth.AuthManager
import ru.brirolor.chat.ChatConfig
import ru.brirolor.chat.ChatContextProvider
import ru.brirolor.chat.ChatEnvironment
import ru.brirolor.chat.ChatLayout
import ru.brirolor.chat.ChatLifecycle
import ru.brirolor.chat.ChatLogger
import ru.brirolor.chat.ChatManager
import ru.brirolor.chat.OnUnauthorizedListener
import ru.brirolor.chat.entity.SessionDetails
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.notification.NotificationMessageSource
import ru.brirolor.extern.feature.notification.NotificationMonitor
import ru.brirolor.extern.presentation.main.MainActivity
import timber.log.Timber

/**
 * Every get() builds a new ChatConfig and ChatManager; this provider caches nothing.
 */
internal class ChatManagerProvider(
    private val application: Application,
    private val authManager: AuthManager,
    private val notificationMonitor: NotificationMonitor,
    private val applicationStore: ApplicationStore
) : Provider<ChatManager> {

    override fun get(): ChatManager {
        val chatConfig = ChatConfig(
            application,
            getChatEnvironment(),
            ContextProvider(authManager),
            Lifecycle(notificationMonitor),
            DefaultOnUnauthorizedListener(applicationStore),
            Logger
        )
        return ChatManager(chatConfig)
    }

    /**
     * Only release builds use Production; every other build, debug or staging, uses Staging.
     */
    private fun getChatEnvironment() = if (Environment.isRelease) {
        ChatEnvironment.Production
    } else {
        ChatEnvironment.Staging
    }

    /**
     * The user id and token are read from authManager on each call, not captured when the config
     * is built.
     */
    private class ContextProvider(private val authManager: AuthManager) : ChatContextProvider {

        // The chat library refuses a blank application id and a platform not named
        // <project>-mobile-android.
        override fun getAppId() = "extern"

        override fun getPlatform() = "extern-mobile-android"

        /**
         * A null user id becomes an empty string.
         */
        override fun getUserId() = authManager.userId.orEmpty()

        override fun getAdditionalParameters(): MutableMap<String, String>? = null

        /**
         * A missing token gives a session with an empty token string.
         */
        override fun getSessionDetails() = SessionDetails.Default(authManager.authToken.orEmpty())

        override fun getTopic(): String {
            val topic = when {
                Environment.isRelease -> "ke-mobile"
                else -> "Mobile"
            }
            return topic
        }
    }

    /**
     * Only errors are forwarded, all under the same fixed Timber message.
     */
    object Logger : ChatLogger {
        override fun error(e: Throwable) {
            Timber.e(e, "Chat error")
        }
    }

    /**
     * Each acting callback returns early unless the fragment is hosted by MainActivity. The
     * Attachment layout only keeps navigation hidden and never touches the toolbar or the
     * notification lock.
     */
    private class Lifecycle(private val notificationMonitor: NotificationMonitor) : ChatLifecycle {
        override fun onCreated(fragment: Fragment, layout: ChatLayout) {
        }

        override fun onStarted(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout) {
            val activity = fragment.activity as? MainActivity ?: return
            // Full chat layouts take over the action bar with the chat toolbar.
            if (layout != ChatLayout.Attachment) {
                activity.setNavigationVisible(false)
                activity.setSupportActionBar(toolbar)
                // Suppress chat notifications while the chat is on screen
                notificationMonitor.lockMap[NotificationMessageSource.Chat] = true
            } else {
                activity.setNavigationVisible(false)
            }
        }

        /**
         * This undoes onStarted for full layouts: it hides the keyboard, shows navigation and
         * releases the notification lock. Attachment keeps navigation hidden.
         */
        override fun onStopped(fragment: Fragment, layout: ChatLayout) {
            val activity = fragment.activity as? MainActivity ?: return
            if (layout != ChatLayout.Attachment) {
                // If no view has focus, the keyboard step is skipped.
                activity.currentFocus?.let { view ->
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                activity.setNavigationVisible(true)
                // Without this reset, chat notifications would stay suppressed after the chat
                // leaves the screen.
                notificationMonitor.lockMap[NotificationMessageSource.Chat] = false
            } else {
                activity.setNavigationVisible(false)
            }
        }

        override fun onResumed(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout) {
        }

        override fun onPaused(fragment: Fragment, layout: ChatLayout) {
        }

        override fun onDestroyed(fragment: Fragment, layout: ChatLayout) {
        }

        override fun onActivityCreated(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout) {
            // no-op
        }

        override fun onViewCreated(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout) {
            val activity = fragment.activity as? MainActivity ?: return
            // If the argument is absent or of another type, launchMode is null and the else branch
            // below runs.
            val launchMode = fragment.arguments?.getSerializable("launch_mode") as? ScreensProvider.ChatLaunchMode
            if (layout != ChatLayout.Attachment) {
                // HideNavigation disables and hides the bottom navigation and shows an up arrow on
                // the chat toolbar.
                if (launchMode == ScreensProvider.ChatLaunchMode.HideNavigation) {
                    activity.setNavigationEnabled(false)
                    activity.setNavigationVisible(false)
                    activity.setSupportActionBar(toolbar)
                    activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                } else {
                    // The same activity.listener instance is removed in onViewDestroyed, so both
                    // calls must refer to one object.
                    activity.binding.bnvNavigation.viewTreeObserver.addOnGlobalLayoutListener(activity.listener)
                }
            }
        }

        override fun onViewDestroyed(fragment: Fragment, layout: ChatLayout) {
            val activity = fragment.activity as? MainActivity ?: return
            if (layout != ChatLayout.Attachment) {
                activity.binding.bnvNavigation.viewTreeObserver.removeOnGlobalLayoutListener(activity.listener)
            }
        }
    }

    private class DefaultOnUnauthorizedListener(
        private val applicationStore: ApplicationStore
    ) : OnUnauthorizedListener {

        /**
         * An unauthorized chat response logs the whole application out through the store.
         */
        override fun onUnauthorizedError() {
            applicationStore.proceed(ApplicationAction.Logout)
        }
    }
}
