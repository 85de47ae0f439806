/*
 * Robolectric tests of the sign-in screen as a user drives it. They cover the start screen's help
 * and phone choice, password sign-in with good and wrong credentials, the sign-in button's enabled
 * state, and phone sign-in with its input mask, SMS code and repeat request. Each test starts the
 * screen through AuthTestHost. Success is read from three places: the started main activity, the
 * analytics events the host writes down, and the user data that AuthManager keeps.
 */
package ru.brirolor.auth

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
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
class SignInTest {

    @get:Rule
    val host = AuthTestHost()

    private fun string(id: Int, vararg args: Any) =
        ApplicationProvider.getApplicationContext<Application>().getString(id, *args)

    @Test
    fun `the start screen offers both ways in and the help`() {
        host.startSignIn()

        // Help opens as a dialog fragment on the sign-in activity itself.
        host.click(R.id.ru_brirolor_auth_btnHelp)
        assertEquals(listOf(host.activity), host.helpShown)

        host.click(R.id.ru_brirolor_auth_btnPhone)
        assertEquals(View.VISIBLE, host.view<View>(R.id.ru_brirolor_auth_etPhone).visibility)
    }

    @Test
    fun `a good password reaches the signed-in callback and keeps the session`() {
        host.startSignIn()
        host.click(R.id.ru_brirolor_auth_btnPassword)

        // Spaces around the login are trimmed, since the login stored below has none.
        host.type(R.id.ru_brirolor_auth_etEmail, " anna@example.org ")
        host.type(R.id.ru_brirolor_auth_etPassword, "anna-pass-1")
        host.click(R.id.ru_brirolor_auth_btnAuthorise)

        assertEquals(listOf(host.activity), host.signedIn)
        // Exactly one analytics event is sent. It is of the login kind and carries the user id
        // from the server.
        assertEquals(listOf("login:u-anna"), host.tracked)
        assertTrue(host.authManager.isAuthorized)
        assertEquals("anna@example.org", host.authManager.userLogin)
        // The phone comes from the server's account data, because nothing in this test typed it.
        assertEquals("79120000001", host.authManager.userPhone)
    }

    @Test
    fun `a wrong password shows its error and signs nobody in`() {
        host.startSignIn()
        host.click(R.id.ru_brirolor_auth_btnPassword)

        host.type(R.id.ru_brirolor_auth_etEmail, "anna@example.org")
        host.type(R.id.ru_brirolor_auth_etPassword, "not-her-password")
        host.click(R.id.ru_brirolor_auth_btnAuthorise)

        // A wrong password shows its own dialog message, and no session is stored.
        assertEquals(string(R.string.ru_brirolor_auth_error_pass_auth_incorrect_user_or_pass_message), host.dialogMessage())
        assertTrue(host.signedIn.isEmpty())
        assertFalse(host.authManager.isAuthorized)
    }

    @Test
    fun `an empty field keeps the sign-in button disabled`() {
        host.startSignIn()
        host.click(R.id.ru_brirolor_auth_btnPassword)
        val button = host.view<View>(R.id.ru_brirolor_auth_btnAuthorise)

        host.type(R.id.ru_brirolor_auth_etEmail, "anna@example.org")
        assertFalse(button.isEnabled)
        host.type(R.id.ru_brirolor_auth_etPassword, "anna-pass-1")
        assertTrue(button.isEnabled)
        // A field with only whitespace counts as empty, so the button is disabled again.
        host.type(R.id.ru_brirolor_auth_etEmail, "   ")
        assertFalse(button.isEnabled)
    }

    @Test
    fun `signing in by phone sends an SMS and the typed code signs in`() {
        host.startSignIn()
        host.click(R.id.ru_brirolor_auth_btnPhone)

        // A character deleted inside the "+7 " head leaves the typed digits as they were.
        host.type(R.id.ru_brirolor_auth_etPhone, "912")
        // Deletes the character at index 2, inside the "+7 " head. The mask keeps the head and the
        // digits unchanged.
        host.view<EditText>(R.id.ru_brirolor_auth_etPhone).text.delete(2, 3)
        assertEquals("+7 912", host.view<TextView>(R.id.ru_brirolor_auth_etPhone).text.toString())

        // As the ten digits are typed, the mask groups them into the "+7 912 000-00-01" pattern.
        host.type(R.id.ru_brirolor_auth_etPhone, "9120000001")
        assertEquals("+7 912 000-00-01", host.view<TextView>(R.id.ru_brirolor_auth_etPhone).text.toString())
        host.click(R.id.ru_brirolor_auth_btnAuthorise)

        assertEquals(
            string(R.string.ru_brirolor_auth_login_phone_approve_description, "+7 912 000-00-01"),
            host.view<TextView>(R.id.ru_brirolor_auth_tvApproveDescription).text.toString()
        )
        // One second into the wait, the countdown reads 01:59, so the wait starts at two minutes.
        host.advance(1)
        assertEquals(
            string(R.string.ru_brirolor_auth_login_phone_approve_timeout, "01:59"),
            host.view<TextView>(R.id.ru_brirolor_auth_tvApproveRepeatCountdown).text.toString()
        )
        // Typing the six digits completes the sign-in without a button press.
        host.type(R.id.ru_brirolor_auth_etApproveCode, "111111")

        assertEquals(listOf(host.activity), host.signedIn)
        assertEquals(listOf("phone:u-anna"), host.tracked)
        assertEquals("u-anna", host.authManager.userId)
    }

    @Test
    fun `asking for the SMS again too soon still leads to the code screen`() {
        host.startSignIn()
        host.click(R.id.ru_brirolor_auth_btnPhone)
        host.type(R.id.ru_brirolor_auth_etPhone, "9120000001")
        host.click(R.id.ru_brirolor_auth_btnAuthorise)
        // Back leaves the code screen. Pressing sign-in again at once sends a second phone
        // request.
        host.activity.onBackPressedDispatcher.onBackPressed()
        host.idle()

        host.click(R.id.ru_brirolor_auth_btnAuthorise)

        assertEquals(View.VISIBLE, host.view<View>(R.id.ru_brirolor_auth_etApproveCode).visibility)
        // Both phone requests reached the server, and the early repeat still ends on the code
        // screen.
        assertEquals(listOf("/auth/v1/phone", "/auth/v1/phone"), host.backend.servedPaths())
    }
}
