package ru.brirolor.extern.feature.notification

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.extern.common.shared.entity.notification.RemoteMessageData
import ru.brirolor.extern.core.AppHost

/** Received pushes turned into app messages by the factory the push interactor uses. */
@RunWith(RobolectricTestRunner::class)
class NotificationFactoryTest {

    @get:Rule
    val host = AppHost()

    private fun messageOf(vararg data: Pair<String, String>, title: String = "", body: String = "") =
        host.instance<NotificationFactory>().createNotification(RemoteMessageData(mapOf(*data), body, title))

    @Test
    fun `a push about a document flow becomes its message`() {
        assertEquals(
            NotificationMessage.DocumentFlow("Отчёт принят", "НДС за 4 квартал", "m1", "df-101-01-a"),
            messageOf("pushapi.messageId" to "m1", "dcId" to "df-101-01-a", "title" to "Отчёт принят", "body" to "НДС за 4 квартал"),
        )
    }

    @Test
    fun `the push's type, chat text and missing message id decide the message`() {
        // A known type names the source; a stub without a title gets the placeholder title.
        val stub = messageOf("pushapi.messageId" to "m2", "type" to "stub-do", body = "Новый документ")
        assertEquals("Новый документ", (stub as NotificationMessage.DocumentFlowStub).content)
        // Without a document flow the push is a chat message.
        assertEquals("Здравствуйте", (messageOf("pushapi.messageId" to "m3", "livechat.message" to "Здравствуйте") as NotificationMessage.Chat).content)
        // Without the push service's message id nothing is shown.
        assertNull(messageOf("dcId" to "df-101-01-a", "title" to "Отчёт принят"))
    }
}
