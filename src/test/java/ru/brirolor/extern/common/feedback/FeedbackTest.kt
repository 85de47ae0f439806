package ru.brirolor.extern.common.feedback

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.brirolor.extern.R
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.presentation.main.MainActivity

/** Feedback written from settings ("Написать нам"), against the backend stand-in with anna signed in (AppHost). */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private val host = AppHost()

    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /** Lets the main thread's time pass until the text is on screen (the messenger shows and hides on timers). */
    private fun waitForText(text: String) {
        val until = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < until) { "no \"$text\" on screen" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun `feedback written from settings reaches the server and is thanked for`() {
        shadowOf(host.scope.getInstance(Application::class.java)).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().binding.bnvNavigation.selectedItemId = R.id.menuNavSettings
        waitForText("Написать нам")
        compose.onNodeWithText("Написать нам", useUnmergedTree = true).performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("FeedbackScreenMessageField").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("FeedbackScreenMessageField").performTextInput("Не приходит СМС")
        compose.onNode(hasTestTag("FeedbackScreenSendButtonText"), useUnmergedTree = true).performClick()

        waitForText("Спасибо за отзыв!")
        assertEquals("Не приходит СМС", host.backend.service.feedback.single().message)
        controller.pause().stop().destroy()
    }
}
