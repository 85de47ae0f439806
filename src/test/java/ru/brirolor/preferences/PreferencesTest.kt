/*
 * One Robolectric test of RuntimePreferences: it stores three entries and checks that contains
 * matches keys, not values. It then expects deleteKeyStartsWith with ignoreCase to leave only
 * "token".
 */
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun `runtime preferences look keys up by key and clear only the sync keys`() {
        val preferences = RuntimePreferences()
        preferences.putString("token", "value")
        preferences.putBoolean("sync_document_flows_inbox", true)
        preferences.putBoolean("SYNC_DOCUMENT_FLOWS_sent", true)

        assertTrue(preferences.contains("token"))
        assertFalse(preferences.contains("value"))

        // Both sync keys must go even though their case differs (sync_document_flows_inbox and
        // SYNC_DOCUMENT_FLOWS_sent); no prefix is passed here.
        preferences.deleteKeyStartsWith(ignoreCase = true)
        assertEquals(setOf("token"), preferences.preferences.keys)
    }
}
