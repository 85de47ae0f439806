/*
 * Drives the app's push, feedback and sign-out paths end to end, with AppHost as the rule that
 * starts the process before each test, points the app at a local BackendServer and restores the
 * session. Each test enters where Android would: FcmService callbacks, a feedback component or the
 * application store. It then checks what the backend recorded and what the NotificationManager
 * shadow holds. Work posted to the main looper runs only when host.idle() is called, so a step
 * that posts there is followed by it before anything is asserted.
 */
package ru.brirolor.extern.core

import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.App
import ru.brirolor.extern.common.feedback.FeedbackArgs
import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.feedback.domain.decompose.DefaultFeedbackComponent
import ru.brirolor.extern.common.shared.interactor.PushInteractor
import ru.brirolor.extern.common.shared.repository.model.RegistryPushToken
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.feature.application.ApplicationAction
import ru.brirolor.extern.feature.application.ApplicationAsyncHandler
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.extern.notification.FcmService
import ru.brirolor.extern.presentation.main.MainActivity
import ru.brirolor.testing.waitUntil

/** The app's services as App installs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppFoundationTest {

    @get:Rule
    val host = AppHost()

    /**
     * Follows the device path: the service's onNewToken hands over the token, then
     * synchronizeToken runs to its end. blockingGet returns at once because AppHost puts io work
     * on the calling thread, and toList keeps every ILCE step, so callers can check the last one.
     */
    private fun registerToken(token: String): List<ILCE<RegistryPushToken>> {
        Robolectric.setupService(FcmService::class.java).onNewToken(token)
        return host.instance<PushInteractor>().synchronizeToken().toList().blockingGet()
    }

    @Test
    fun `a token from the messaging service is registered with the stand-in`() {
        val results = registerToken("fcm-anna-1")

        // The cast fails unless the final emitted step is Complete, so a stream that ends in a
        // loading or error step fails here.
        assertEquals(RegistryPushToken(true), (results.last() as ILCE.Complete).value)
        // single() also proves that the backend stored exactly one subscription.
        val subscription = host.backend.service.subscriptions.single()
        assertEquals("u-anna" to "fcm-anna-1", subscription.userId to subscription.token)
        assertEquals("firebase", subscription.gatewayType)
        // Already registered: nothing is sent again.
        host.backend.servedPaths()
        // The servedPaths result just above is discarded, so the empty list below holds only if
        // that call took the paths served so far; a second registration of the same token must
        // then reach no backend path.
        registerToken("fcm-anna-1")
        assertEquals(emptyList<String>(), host.backend.servedPaths())
    }

    /**
     * pushapi.messageId is the id whose delivery is confirmed, and dcId is the document flow the
     * notification opens. host.idle() runs what the service posted, so the notification exists
     * before callers look.
     */
    private fun receivePush(messageId: String, documentFlowId: String) {
        val message = Bundle().apply {
            putString("pushapi.messageId", messageId)
            putString("dcId", documentFlowId)
            putString("title", "Отчёт принят")
            putString("body", "НДС за 3 квартал")
        }
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(message))
        host.idle()
    }

    /**
     * Evaluated on each call, so after sign-out it shows whether the notification was cancelled.
     */
    private fun notifications() =
        shadowOf(ApplicationProvider.getApplicationContext<App>().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun `a push message is shown as a notification that opens its document flow, and its delivery confirmed`() {
        receivePush("m1", "df-anna-1")

        val shown = notifications().single()
        // savedIntent is the Intent inside the notification's PendingIntent, which is what tapping
        // the notification would start.
        val intent = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals("df-anna-1", intent.getStringExtra("dcId"))
        assertEquals(listOf("m1"), host.backend.push.delivered.toList())
    }

    @Test
    fun `feedback written in the feedback sheet is received by the stand-in`() {
        val lifecycle = LifecycleRegistry().apply { resume() }
        var dismissed = false
        // A resumed lifecycle makes the component act as on a shown sheet; dismissed turns true
        // only when the component calls the dismiss callback.
        val feedback = DefaultFeedbackComponent(
            DefaultComponentContext(lifecycle),
            { dismissed = true },
            FeedbackArgs(FeedbackType.FeedbackMessage),
            host.scope,
        )

        feedback.feedbackTextChange("Не открывается отчёт")
        feedback.feedbackSendClick()
        // The send finishes on the main looper, so the backend has nothing until idle() runs it.
        host.idle()

        val received = host.backend.service.feedback.single()
        // The account id is the one AppHost stored through SessionRepository.
        assertEquals(listOf("u-anna", "acc-romashka", "Не открывается отчёт"), listOf(received.userId, received.accountId, received.message))
        assertTrue(dismissed)
    }

    @Test
    fun `signing out unsubscribes the push token, clears the session and the notifications`() {
        // Both a subscription and a notification exist first, so sign-out has something of each to
        // remove.
        registerToken("fcm-anna-1")
        receivePush("m2", "df-anna-2")
        // The handler collects in its own scope, which is cancelled once sign-out is seen so
        // collection does not outlive the test.
        val handlers = MainScope()
        // Subscribed as MainViewModel subscribes it, before any effect comes.
        host.instance<ApplicationAsyncHandler>().observeStoreEffects().launchIn(handlers)
        host.idle()

        host.instance<ApplicationStore>().proceed(ApplicationAction.Logout)
        // The token's refresh asks Firebase Messaging, which answers on its own threads (here: no token).
        waitUntil("the sign-out") { !host.instance<AuthManager>().isAuthorized }
        // Assertions come only after isAuthorized turns false, because the sign-out finishes on
        // other threads.
        handlers.cancel()

        assertEquals(emptyList<Any>(), host.backend.service.subscriptions)
        assertEquals(0, notifications().size)
    }
}
