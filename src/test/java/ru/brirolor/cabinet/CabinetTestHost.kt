package ru.brirolor.cabinet

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import ru.brirolor.auth.di.AuthScope
import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinet.di.VerifiedScope
import ru.brirolor.cabinet.presentation.CabinetFragment
import ru.brirolor.extern.R
import ru.brirolor.extern.core.AppHost
import ru.brirolor.testing.idle
import ru.brirolor.testing.waitUntil

/**
 * Test helper: anna signed in through the auth package at the app's stand-in, the CabinetManager
 * from the app's root scope (CabinetManagerProvider), and CabinetFragment opened in an activity as
 * the app's navigation opens it. The SDK's requests go to the stand-in on their own threads, so waits let the main
 * looper run until the screen shows the expected state.
 */
class CabinetTestHost(private val app: AppHost) : ExternalResource() {

    lateinit var manager: CabinetManager
    lateinit var activity: AppCompatActivity

    override fun before() {
        CabinetScope.instance = null
        VerifiedScope.instance = null
        AuthScope.instance!!.authInteractor.authorizeWithPass("anna@example.org", "anna-pass-1").blockingGet()
        manager = app.instance()
    }

    /** Opens the cabinet as the settings screen does (a CabinetFragment in the app's container). */
    fun open() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, CabinetFragment()).commitNow()
        waitUntil("the account or the error panel") {
            text(R.id.ru_brirolor_cabinet_tvEmailPlaceholder).isNotEmpty() ||
                view<View>(R.id.ru_brirolor_cabinet_loadingError).isShown
        }
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun text(id: Int): String = view<TextView>(id).text.toString()

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        idle()
    }

    /** Clicks the view once it is on screen. */
    fun click(id: Int) {
        waitUntil("view $id on screen") { activity.findViewById<View>(id)?.isShown == true }
        view<View>(id).performClick()
        idle()
    }

    /** Proves ownership by the account's password, through the chooser the cabinet opens. */
    fun confirmByPassword(password: String = "anna-pass-1") {
        click(R.id.ru_brirolor_cabinet_btnConfirmByPassword)
        waitUntil("the password field") { activity.findViewById<View>(R.id.ru_brirolor_cabinet_etSecretConfirmation)?.isShown == true }
        type(R.id.ru_brirolor_cabinet_etSecretConfirmation, password)
        click(R.id.ru_brirolor_cabinet_ivConfirmConfirmation)
    }
}