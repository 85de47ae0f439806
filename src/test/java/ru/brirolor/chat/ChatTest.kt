package ru.brirolor.chat

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.chat.presentation.chat.ChatEntityModel
import ru.brirolor.extern.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTest {

    @get:Rule
    val host = ChatTestHost()

    @Test
    fun `history of the open and closed issues is shown, then the technician's typing`() {
        host.openChat()
        host.waitUntil("history") { host.message("Код отправлен повторно") != null }
        assertTrue(host.message("Как подписать документ?")!!.isPersonal)
        assertEquals("Ольга", host.message("Код отправлен повторно")!!.user)
        assertTrue(host.entities.any { it is ChatEntityModel.File && it.fileName == "instruction.txt" })

        host.backend.chat.technicianTyping("u-anna", true)
        host.waitUntil("typing") { host.status() == "Ольга печатает…" }
        host.backend.chat.technicianTyping("u-anna", false)
        host.waitUntil("typing over") { host.status() == "В сети" }
    }

    @Test
    fun `a sent message is shown at once and marked delivered when the server has it`() {
        host.openChat()
        host.waitUntil("history") { host.message("Как подписать документ?") != null }

        host.send("Документ не подписывается")
        host.waitUntil("shown") { host.message("Документ не подписывается") != null }
        val sent = host.message("Документ не подписывается")!!
        host.waitUntil("delivery") { host.message("Документ не подписывается")!!.isDelivered }
        assertEquals(sent.id, host.backend.chat.messages("u-anna").last().get("id").asString)
        assertEquals("", host.view<android.widget.EditText>(R.id.ru_brirolor_chat_etMessage).text.toString())

        host.backend.chat.technicianReplies("u-anna", "t-olga", "Проверьте сертификат")
        host.waitUntil("reply") { host.message("Проверьте сертификат") != null }
        assertFalse(host.message("Проверьте сертификат")!!.isPersonal)
    }
}
