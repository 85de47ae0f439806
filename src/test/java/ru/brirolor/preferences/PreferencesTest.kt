package ru.brirolor.preferences

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.secure.SecureStorage
import ru.brirolor.secure.SecureString

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun `values written to the preferences file are read back by a later instance`() {
        val name = "${application.packageName}_preferences_v1"
        Preferences(application, name).apply {
            putString("login", "user@example.org")
            putLong(42L, "postpone")
            putStringSet("ids", setOf("a", "b"))
        }

        val again = Preferences(application, name)
        assertEquals("user@example.org", again.getString("login", ""))
        assertEquals(42L, again.getLong("postpone", 0L))
        assertEquals(setOf("a", "b"), again.getStringSet("ids"))
        again.delete("login")
        assertFalse(again.contains("login"))
    }

    @Test
    fun `runtime preferences look keys up by key and clear only the sync keys`() {
        val preferences = RuntimePreferences()
        preferences.putString("token", "value")
        preferences.putBoolean("sync_document_flows_inbox", true)
        preferences.putBoolean("SYNC_DOCUMENT_FLOWS_sent", true)

        assertTrue(preferences.contains("token"))
        assertFalse(preferences.contains("value"))

        preferences.deleteKeyStartsWith(ignoreCase = true)
        assertEquals(setOf("token"), preferences.preferences.keys)
    }

    @Test
    fun `secure storage without a key hands back what was stored as decrypted`() {
        val storage = SecureStorage(ProtectedPreferences(application.getSharedPreferences("protected", 0)))
        storage.putString("ru_brirolor_auth_token", "sid-1")

        val read = storage.getString("ru_brirolor_auth_token")
        assertTrue(read is SecureString.Decrypted)
        assertEquals("sid-1", read.value)
        assertEquals("", storage.getString("missing").value)
    }
}
