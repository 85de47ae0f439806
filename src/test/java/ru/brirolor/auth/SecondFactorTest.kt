package ru.brirolor.auth

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.extern.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecondFactorTest {

    @get:Rule
    val host = AuthTestHost()

    private fun string(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<Application>().getString(id, *args)

    /**
     * Picks the password route on the start screen and submits it. The button is clicked only
     * after both fields hold text.
     */
    private fun signInWithPassword(login: String, password: String) {
        host.startSignIn()
        host.click(R.id.ru_brirolor_auth_btnPassword)
        host.type(R.id.ru_brirolor_auth_etEmail, login)
        host.type(R.id.ru_brirolor_auth_etPassword, password)
        host.click(R.id.ru_brirolor_auth_btnAuthorise)
    }

    /** What the user's own device does with the push the sign-in sent. */
    private fun answerPush(userId: String, accept: Boolean) {
        // single() fails the test unless exactly one push is waiting for this user, so a repeated
        // push request would show up here.
        val id = host.backend.auth.awaitingPushes(userId).single()
        val request = Request.Builder().url("${host.backend.url}auth/v1/push/$id/answer")
            .post(FormBody.Builder().add("accept", accept.toString()).build()).build()
        // Posts the answer as the user's own device would, through a separate client. The call
        // must succeed for the test to go on.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test
    fun `a password with an SMS second factor signs in after the code`() {
        signInWithPassword("boris@example.org", "boris-pass-2")
        assertEquals(
            string(R.string.ru_brirolor_auth_login_phone_approve_description, "+7 912 000-00-02"),
            host.view<TextView>(R.id.ru_brirolor_auth_tvApproveDescription).text.toString()
        )

        // Typing the code alone completes the sign-in. No button is clicked.
        host.type(R.id.ru_brirolor_auth_etApproveCode, "222222")

        assertEquals(listOf(host.activity), host.signedIn)
        assertEquals("u-boris", host.authManager.userId)
    }

    @Test
    fun `a push confirmed on the user's device signs in`() {
        signInWithPassword("vera@example.org", "vera-pass-3")
        // Advancing by zero runs the timers that are due now, which fills in the expiry countdown
        // before it is checked.
        host.advance(0)
        assertTrue(host.view<TextView>(R.id.ru_brirolor_auth_tvPushExpirationTime).text.contains("60"))
        assertTrue(host.signedIn.isEmpty())

        answerPush("u-vera", accept = true)
        // One second of test time lets the screen pick up the accepted push.
        host.advance(1)

        assertEquals(listOf(host.activity), host.signedIn)
        assertEquals("u-vera", host.authManager.userId)
    }

    @Test
    fun `a refused push leads to the typed code, which signs in`() {
        signInWithPassword("vera@example.org", "vera-pass-3")
        host.advance(0)
        answerPush("u-vera", accept = false)
        host.advance(1)
        // After a refused push, the button to send another push is visible.
        assertEquals(View.VISIBLE, host.view<View>(R.id.ru_brirolor_auth_btnRepeatPush).visibility)

        host.click(R.id.ru_brirolor_auth_tvEnterCode)
        host.type(R.id.ru_brirolor_auth_etTotpCode, "303030")
        host.click(R.id.ru_brirolor_auth_btnSubmitTotpCode)

        assertEquals(listOf(host.activity), host.signedIn)
    }

    @Test
    fun `wrong typed codes ban the sign-in until the countdown ends`() {
        // This user has no device for pushes: the code is typed.
        signInWithPassword("gleb@example.org", "gleb-pass-4")
        host.type(R.id.ru_brirolor_auth_etTotpCode, "000000")
        host.click(R.id.ru_brirolor_auth_btnSubmitTotpCode)
        assertEquals(string(R.string.ru_brirolor_auth_error_incorrect_code_message), host.dialogMessage())

        host.type(R.id.ru_brirolor_auth_etTotpCode, "000001")
        host.click(R.id.ru_brirolor_auth_btnSubmitTotpCode)
        host.type(R.id.ru_brirolor_auth_etTotpCode, "000002")
        host.click(R.id.ru_brirolor_auth_btnSubmitTotpCode)

        // The three wrong codes lead to a ban. The button is looked up once here and checked both
        // during the countdown and after it.
        val enter = host.view<View>(R.id.ru_brirolor_auth_btnEnter)
        host.advance(0)
        assertFalse(enter.isEnabled)
        assertTrue(host.view<TextView>(R.id.ru_brirolor_auth_tvBanExpiredTime).text.isNotEmpty())
        // 300 seconds of test time end the ban. The button is enabled again, yet nobody has been
        // signed in.
        host.advance(300)
        assertTrue(enter.isEnabled)
        assertTrue(host.signedIn.isEmpty())
    }
}
