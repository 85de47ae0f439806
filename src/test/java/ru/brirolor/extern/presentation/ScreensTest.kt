package ru.brirolor.extern.presentation

import android.Manifest
import android.app.Application
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import ru.brirolor.extern.R
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.presentation.main.MainActivity

/**
 * The app's own screens as MainActivity opens them (bottom tabs), against the backend stand-in with
 * anna signed in and her organization chosen (AppHost).
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private val host = AppHost()

    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    private lateinit var controller: ActivityController<MainActivity>

    private fun start(): MainActivity {
        // The user has allowed notifications (Android asks on the SMS prompt and in settings).
        shadowOf(host.scope.getInstance(Application::class.java)).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.waitForIdle()
        return controller.get()
    }

    /** The activity ends with the test (AppHost then resets the app's scopes). */
    @After
    fun closeApp() {
        controller.pause().stop().destroy()
    }

    private fun MainActivity.openTab(item: Int) {
        binding.bnvNavigation.selectedItemId = item
        compose.waitForIdle()
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(TIMEOUT) { compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String) =
        compose.waitUntil(TIMEOUT) { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `settings opened from the bottom tabs show the signed-in user and her organization and ask to confirm the sign-out`() {
        val activity = start()

        activity.openTab(R.id.menuNavSettings)
        waitForText("ООО «Ромашка»")
        waitForText("Анна Смирнова")

        compose.onNode(hasTestTag("SettingsLogoutButton") and hasClickAction()).performScrollTo().performClick()
        compose.waitForIdle()
        // Sign-out asks for a confirmation first.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    private companion object {
        const val TIMEOUT = 10_000L
    }
}
