package ru.brirolor.cabinet

import android.app.Application
import android.view.View
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.auth.AuthTestHost
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.extern.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CabinetTest {

    private val auth = AuthTestHost()
    private val host = CabinetTestHost(auth)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(auth).around(host)

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<Application>().getString(id)

    @Test
    fun `the account is shown`() {
        host.open()

        assertEquals("Анна Сергеевна Петрова", host.text(R.id.ru_brirolor_cabinet_tvNamePlaceholder))
        assertEquals("anna@example.org", host.text(R.id.ru_brirolor_cabinet_tvEmailPlaceholder))
        assertEquals("+7 (912) 000-00-01", host.text(R.id.ru_brirolor_cabinet_tvPhonePlaceholder))
        assertEquals("\u2022".repeat(8), host.text(R.id.ru_brirolor_cabinet_tvPasswordPlaceholder))
        assertEquals(View.VISIBLE, host.view<View>(R.id.ru_brirolor_cabinet_cvSecondFactor).visibility)
        assertFalse(host.view<CompoundButton>(R.id.ru_brirolor_cabinet_smSecondFactor).isChecked)
    }

    @Test
    fun `a changed name is sent and shown after the refresh`() {
        host.open()
        host.click(R.id.ru_brirolor_cabinet_llName)
        host.waitFor { host.view<View>(R.id.ru_brirolor_cabinet_etSurnameValueChangeName).isShown }

        host.type(R.id.ru_brirolor_cabinet_etSurnameValueChangeName, "Орлова")
        host.type(R.id.ru_brirolor_cabinet_etNameValueChangeName, "Анна")
        host.type(R.id.ru_brirolor_cabinet_etMiddleNameValueChangeName, "Игоревна")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChangeName)

        host.waitFor { host.text(R.id.ru_brirolor_cabinet_tvNamePlaceholder) == "Анна Игоревна Орлова" }
        assertTrue("user info changed" in host.events)
    }

    @Test
    fun `an e-mail change is refused with a wrong code and made with the right one`() {
        host.open()
        val oldSession = auth.authManager.authToken
        host.click(R.id.ru_brirolor_cabinet_llEmail)
        host.confirmByPassword()

        host.waitFor { host.view<View>(R.id.ru_brirolor_cabinet_etSecretChanging).isShown }
        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "anna.new@example.org")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)
        host.waitFor { host.text(R.id.ru_brirolor_cabinet_tvInstructionDescriptionChanging).endsWith("anna.new@example.org") }

        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "ZZZZZZ")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)
        host.waitFor {
            host.text(R.id.ru_brirolor_cabinet_tvInstructionDescriptionChanging) ==
                string(R.string.ru_brirolor_cabinet_error_wrong_secret_email)
        }

        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "A1B2C3")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)
        host.waitFor { host.text(R.id.ru_brirolor_cabinet_tvEmailPlaceholder) == "anna.new@example.org" }
        assertNotEquals(oldSession, auth.authManager.authToken)
        assertTrue("email changed" in host.events)
    }

    @Test
    fun `a too short password is refused by the rule before any request`() {
        host.open()
        host.click(R.id.ru_brirolor_cabinet_llPassword)
        host.confirmByPassword()

        host.waitFor { host.view<View>(R.id.ru_brirolor_cabinet_etSecretChanging).isShown }
        host.type(R.id.ru_brirolor_cabinet_etSecretChanging, "a1b2c")
        host.click(R.id.ru_brirolor_cabinet_ivConfirmChanging)

        host.waitFor {
            host.text(R.id.ru_brirolor_cabinet_tvInstructionDescriptionChanging) ==
                string(R.string.ru_brirolor_cabinet_error_weak_password)
        }
    }

    @Test
    fun `the second factor is switched on, then off with the same confirmation`() {
        host.open()
        val switch = { host.view<CompoundButton>(R.id.ru_brirolor_cabinet_smSecondFactor) }

        switch().performClick()
        host.confirmByPassword()
        host.waitFor { switch().isShown && switch().isChecked }

        switch().performClick()
        host.waitFor { !switch().isChecked && switch().isShown }
        assertEquals(listOf("success:TWO_FACTOR_AUTH", "success:TWO_FACTOR_AUTH"), host.events.filter { "TWO_FACTOR" in it })
    }

    @Test
    fun `a session the server refuses signs out and shows the error panel`() {
        AuthScope.instance!!.authInteractor.credentialsRepository.storeAuthToken("revoked-session")
        host.open()

        assertEquals(View.VISIBLE, host.view<View>(R.id.ru_brirolor_cabinet_loadingError).visibility)
        assertEquals(listOf("unauthorized"), host.events)
    }
}
