package ru.brirolor.cabinet

import android.app.Application
import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.auth.AuthManager
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.extern.R
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.feature.application.ApplicationStore
import ru.brirolor.testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class CabinetTest {

    /**
     * AppHost is built first because CabinetTestHost takes it to reach the app's objects.
     */
    private val app = AppHost()
    private val host = CabinetTestHost(app)

    /**
     * The outer rule starts first, so the app is set up before the host signs in. Teardown runs in
     * the reverse order.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(host)

    /**
     * A getter, so each use asks the current test's app for its AuthManager.
     */
    private val authManager get() = app.instance<AuthManager>()

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Test
    fun `the account is shown`() {
        host.open()

        assertEquals("Анна Сергеевна Петрова", host.text(R.id.ru_brirolor_cabinet_tvNamePlaceholder))
        assertEquals("anna@example.org", host.text(R.id.ru_brirolor_cabinet_tvEmailPlaceholder))
        // The cabinet shows the phone with brackets around the code, unlike the dashed format of
        // the sign-in field.
        assertEquals("+7 (912) 000-00-01", host.text(R.id.ru_brirolor_cabinet_tvPhonePlaceholder))
        // The password field shows eight bullets in place of the password.
        assertEquals("\u2022".repeat(8), host.text(R.id.ru_brirolor_cabinet_tvPasswordPlaceholder))
        assertEquals(View.VISIBLE, host.view<View>(R.id.ru_brirolor_cabinet_cvSecondFactor).visibility)
        assertFalse(host.view<CompoundButton>(R.id.ru_brirolor_cabinet_smSecondFactor).isChecked)
    }

    @Test
    fun `a changed name is sent and shown after the refresh`() {
        host.open()
        host.click(R.id.ru_brirolor_cabinet_llName)
        // The form appears some time after the click. Waiting for the surname field keeps the test
        // from typing into a view that is not yet shown.
        waitUntil("the name form") { host.view<View>(R.id.ru_brirolor_cabinet_etSurnameValueChangeName).isShown }

        host.type(R.id.ru_brirolor_cabinet_etSurnameValueChangeName, "Орлова")
        host.type(R.id.ru_brirolor_cabinet_etNameValueChangeName, "Анна")
        host.type(R.id.ru_brirolor_cabinet_etMiddleNameValueChangeName, "Игоревна")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChangeName)

        // The refreshed name shows the first name, then the middle name, then the surname.
        waitUntil("the new name") { host.text(R.id.ru_brirolor_cabinet_tvNamePlaceholder) == "Анна Игоревна Орлова" }
    }

    @Test
    fun `an e-mail change is refused with a wrong code and made with the right one`() {
        host.open()
        // The token is taken before the change, so the test can show that the e-mail change renews
        // it.
        val oldSession = authManager.authToken
        host.click(R.id.ru_brirolor_cabinet_llEmail)
        // The e-mail change asks for proof of ownership by password before the new address can be
        // typed.
        host.confirmByPassword()

        waitUntil("the new e-mail field") { host.view<View>(R.id.ru_brirolor_cabinet_etSecretChanging).isShown }
        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "anna.new@example.org")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)
        // The prompt for the mailed code ends with the new address, which shows the first step was
        // accepted.
        waitUntil("the code prompt") { host.text(R.id.ru_brirolor_cabinet_tvInstructionDescriptionChanging).endsWith("anna.new@example.org") }

        // A wrong code keeps the same form open with the wrong-secret message, so the right code
        // can go into the same field.
        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "ZZZZZZ")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)
        waitUntil("the wrong-code message") {
            host.text(R.id.ru_brirolor_cabinet_tvInstructionDescriptionChanging) ==
                string(R.string.ru_brirolor_cabinet_error_wrong_secret_email)
        }

        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "A1B2C3")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)
        waitUntil("the new e-mail") { host.text(R.id.ru_brirolor_cabinet_tvEmailPlaceholder) == "anna.new@example.org" }
        // The completed e-mail change leaves a different session token.
        assertNotEquals(oldSession, authManager.authToken)
    }

    @Test
    fun `a too short password is refused by the rule before any request`() {
        host.open()
        host.click(R.id.ru_brirolor_cabinet_llPassword)
        host.confirmByPassword()

        waitUntil("the new password field") { host.view<View>(R.id.ru_brirolor_cabinet_etSecretChanging).isShown }
        // Five characters are too short. The weak-password message appears in the same form.
        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "a1b2c")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)

        waitUntil("the weak-password message") {
            host.text(R.id.ru_brirolor_cabinet_tvInstructionDescriptionChanging) ==
                string(R.string.ru_brirolor_cabinet_error_weak_password)
        }
    }

    @Test
    fun `the second factor is switched on, then off with the same confirmation`() {
        host.open()
        // A lambda, so that each check looks up the switch again instead of holding one view.
        val switch = { host.view<CompoundButton>(R.id.ru_brirolor_cabinet_smSecondFactor) }

        switch().performClick()
        // Switching the factor on asks for the password. Switching it off, below, runs no
        // confirmation again.
        host.confirmByPassword()
        waitUntil("the second factor on") { switch().isShown && switch().isChecked }

        switch().performClick()
        waitUntil("the second factor off") { !switch().isChecked && switch().isShown }
    }

    @Test
    fun `a session the server refuses signs out and shows the error panel`() {
        // Before the screen opens, a token the server refuses replaces the session from the host's
        // sign-in.
        AuthScope.instance!!.authInteractor.credentialsRepository.storeAuthToken("revoked-session")
        host.open()

        assertEquals(View.VISIBLE, host.view<View>(R.id.ru_brirolor_cabinet_loadingError).visibility)
        // Besides the error panel, the app's own store moves into logging out.
        waitUntil("the app's sign-out") { app.instance<ApplicationStore>().state.isLoggingOut }
    }

    @Test
    fun `a phone change is confirmed by the SMS code and shown`() {
        host.open()
        host.click(R.id.ru_brirolor_cabinet_llPhone)
        host.confirmByPassword()

        waitUntil("the new phone field") { host.view<View>(R.id.ru_brirolor_cabinet_etSecretChanging).isShown }
        // The new phone is typed as eleven digits including the country digit. The check below
        // expects the bracketed form.
        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "79120000099")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)
        waitUntil("the code prompt") {
            host.text(R.id.ru_brirolor_cabinet_tvTitleChanging) == string(R.string.ru_brirolor_cabinet_continue_changing_title_phone)
        }

        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "111111")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)
        waitUntil("the new phone") { host.text(R.id.ru_brirolor_cabinet_tvPhonePlaceholder) == "+7 (912) 000-00-99" }
    }

    @Test
    fun `a new password is set and the session renewed`() {
        host.open()
        val oldSession = authManager.authToken
        host.click(R.id.ru_brirolor_cabinet_llPassword)
        host.confirmByPassword()

        waitUntil("the new password field") { host.view<View>(R.id.ru_brirolor_cabinet_etSecretChanging).isShown }
        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "anna-pass-2024")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)

        // After the password change, the account view comes back.
        waitUntil("the account again") { host.view<View>(R.id.ru_brirolor_cabinet_tvPasswordPlaceholder).isShown }
        // The token changes off the main thread, so renewal is checked by waiting rather than by a
        // single assert.
        waitUntil("a new session") { authManager.authToken != oldSession }
    }
}
