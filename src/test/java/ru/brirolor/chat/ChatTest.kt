/*
 * Robolectric tests that drive the chat screen end to end through ChatTestHost. Each test opens
 * the chat against a local BackendServer, acts through the host's helpers (send, tap, choose,
 * pickFile) or makes the server act (technician typing and replies), then waits until the
 * adapter's entities or the on-screen text reflect it. Assertions check both sides: the flags on
 * the ChatEntityModel entries, and what the server recorded in backend.chat.messages as JSON
 * objects. Socket, database and timer work is asynchronous, so results are awaited with waitUntil
 * before they are asserted.
 */
package ru.brirolor.chat

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.extensions.ByteUnit
import ru.brirolor.chat.presentation.chat.ChatEntityModel
import ru.brirolor.chat.presentation.chat.ChatFileFragment
import ru.brirolor.chat.presentation.chat.ChatFileType
import ru.brirolor.chat.presentation.chat.ChatModifyMode
import ru.brirolor.extern.R
import ru.brirolor.testing.idle
import ru.brirolor.testing.waitUntil

/**
 * Robolectric runs these tests with the framework's plain Application, so the chat module starts
 * only when ChatTestHost.openChat builds its component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTest {

    /**
     * JUnit calls the host's before() ahead of each test and after() once it ends, so each test
     * gets a fresh backend, process and chat component.
     */
    @get:Rule
    val host = ChatTestHost()

    @Test
    fun `history of the open and closed issues is shown, then the technician's typing`() {
        host.openChat()
        waitUntil("history") { host.message("Код отправлен повторно") != null }
        // The user's own question must be personal, and the technician's message must carry the
        // name Ольга, so history from both sides is mapped.
        assertTrue(host.message("Как подписать документ?")!!.isPersonal)
        assertEquals("Ольга", host.message("Код отправлен повторно")!!.user)
        assertTrue(host.entities.any { it is ChatEntityModel.File && it.fileName == "instruction.txt" })

        // The server reports the technician typing for u-anna, and the toolbar status follows it;
        // switching typing off returns the status to the online text.
        host.backend.chat.technicianTyping("u-anna", true)
        waitUntil("typing") { host.status() == "Ольга печатает…" }
        host.backend.chat.technicianTyping("u-anna", false)
        waitUntil("typing over") { host.status() == "В сети" }
    }

    @Test
    fun `a sent message is shown at once and marked delivered when the server has it`() {
        host.openChat()
        waitUntil("history") { host.message("Как подписать документ?") != null }

        host.send("Документ не подписывается")
        waitUntil("shown") { host.message("Документ не подписывается") != null }
        val sent = host.message("Документ не подписывается")!!
        waitUntil("delivery") { host.message("Документ не подписывается")!!.isDelivered }
        // The newest message the server holds for u-anna has the id the client gave it, and the
        // input field is empty once the send is done.
        assertEquals(sent.id, host.backend.chat.messages("u-anna").last().get("id").asString)
        assertEquals("", host.view<android.widget.EditText>(R.id.ru_brirolor_chat_etMessage).text.toString())

        host.backend.chat.technicianReplies("u-anna", "t-olga", "Проверьте сертификат")
        waitUntil("reply") { host.message("Проверьте сертификат") != null }
        assertFalse(host.message("Проверьте сертификат")!!.isPersonal)
    }

    @Test
    fun `an edit replaces the message text, a reply quotes the message, a cancelled reply sends nothing`() {
        host.openChat()
        waitUntil("history") { host.message("Код отправлен повторно") != null }
        host.send("Документ не подписываеться")
        waitUntil("delivery") { host.message("Документ не подписываеться")?.isDelivered == true }

        // choose taps the message, picks Edit in its menu and waits until the field holds the
        // misspelt text, ready to be corrected.
        host.choose(host.message("Документ не подписываеться")!!.id, R.id.ru_brirolor_chat_mnEdit) {
            host.input() == "Документ не подписываеться"
        }
        host.send("Документ не подписывается")
        waitUntil("edit") { host.message("Документ не подписывается")?.isEdited == true }
        // The old text is gone from the list, so the edit replaces the entry instead of adding
        // one; the server's last record is typed userEditedMessage.
        assertEquals(null, host.message("Документ не подписываеться"))
        assertEquals("userEditedMessage", host.backend.chat.messages("u-anna").last().get("messageType").asString)

        host.backend.chat.technicianReplies("u-anna", "t-olga", "Проверьте сертификат")
        waitUntil("technician") { host.message("Проверьте сертификат") != null }
        host.choose(host.message("Проверьте сертификат")!!.id, R.id.ru_brirolor_chat_mnReply) { host.fragment.presenter.modifyMode == ChatModifyMode.Reply }
        assertEquals("Ольга", host.modifyTitle())
        // Cancelling the reply only hides the modify bar and sends nothing; the next reply starts
        // over from choose.
        host.view<android.view.View>(R.id.ru_brirolor_chat_btnModifyActionCancel).performClick()
        idle()
        assertEquals(android.view.View.GONE, host.view<android.view.View>(R.id.ru_brirolor_chat_flModifyActions).visibility)

        val question = host.message("Проверьте сертификат")!!.id
        host.choose(question, R.id.ru_brirolor_chat_mnReply) { host.fragment.presenter.modifyMode == ChatModifyMode.Reply }
        host.send("Сертификат действует")
        waitUntil("reply") { host.message("Сертификат действует")?.isDelivered == true }
        // The reply shows the quoted text, and the server's record points at the question by its
        // id under content.repliedToId.
        assertEquals("Проверьте сертификат", host.message("Сертификат действует")!!.repliedText)
        assertEquals(question, host.backend.chat.messages("u-anna").last().getAsJsonObject("content").get("repliedToId").asString)
    }

    @Test
    fun `a message the server lost is resent by the background sync`() {
        host.openChat()
        waitUntil("history") { host.message("Как подписать документ?") != null }
        // With lose set to 1, the test expects the server to keep no copy of the next message, so
        // it stays undelivered until a background sync resends it.
        host.backend.chat.lose = 1

        host.send("Документ не подписывается")
        waitUntil("shown") { host.message("Документ не подписывается") != null }
        // idle() drains pending main-thread work, so the check below sees the state after the send
        // has settled.
        idle()
        assertFalse(host.message("Документ не подписывается")!!.isDelivered)

        // The resend comes from a background sync on its own timer, hence the explicit 20-second
        // limit.
        waitUntil("resent", seconds = 20) { host.message("Документ не подписывается")!!.isDelivered }
        // Exactly one server copy of the text shows that the resend did not duplicate the message.
        assertEquals(1, host.backend.chat.messages("u-anna").count { it.getAsJsonObject("content").get("content")?.asString == "Документ не подписывается" })
    }

    @Test
    fun `a picked file is previewed and sent with its size, a file of 50 MiB is refused, a sent image opens full screen on a tap`() {
        host.openChat()
        waitUntil("history") { host.message("Как подписать документ?") != null }
        val png = host.attachment("scan.png").apply { writeBytes(android.util.Base64.decode(PNG, android.util.Base64.DEFAULT)) }
        // setLength makes a file of 50 × 1024 × 1024 = 52,428,800 bytes without writing any data;
        // in decimal megabytes that is 52.4, the figure the refusal text shows.
        val big = host.attachment("big.bin").apply { java.io.RandomAccessFile(this, "rw").use { it.setLength(50L * 1024 * 1024) } }

        host.pickFile(big)
        waitUntil("refusal") { "Размер файла не должен превышать 52.4 Мбайт" in host.texts() }
        assertTrue(host.activity.supportFragmentManager.fragments.none { it is ChatFileFragment })

        host.pickFile(png)
        // single() also checks that exactly one preview is open, and its image view is visible for
        // an image file.
        val preview = host.activity.supportFragmentManager.fragments.filterIsInstance<ChatFileFragment>().single()
        assertEquals(android.view.View.VISIBLE, preview.requireView().findViewById<android.view.View>(R.id.ru_brirolor_chat_ivAttachmentImage)!!.visibility)
        preview.requireView().findViewById<android.view.View>(R.id.ru_brirolor_chat_btnSend)!!.performClick()
        waitUntil("file delivered") {
            host.entities.any { it is ChatEntityModel.File && it.fileName == "scan.png" && it.isDelivered }
        }
        waitUntil("preview closed") { host.activity.supportFragmentManager.fragments.none { it is ChatFileFragment } }
        val sent = host.entities.filterIsInstance<ChatEntityModel.File>().single { it.fileName == "scan.png" }
        // The bytes the server stored under the message id equal the local file, and the size text
        // is what ByteUnit formats for the file's length.
        assertArrayEquals(png.readBytes(), host.backend.chat.file(sent.id)!!)
        assertEquals(ChatFileType.Image, sent.fileType)
        assertEquals(ByteUnit(png.length()).format(), sent.fileSize)

        // A tap on the sent image opens a ChatFileFragment full screen; back removes it and leaves
        // the chat fragment visible.
        host.tap(sent.id)
        waitUntil("full screen") { host.activity.supportFragmentManager.fragments.any { it is ChatFileFragment } }
        val image = host.activity.supportFragmentManager.fragments.filterIsInstance<ChatFileFragment>().single()
            .requireView().findViewById<android.view.View>(R.id.ru_brirolor_chat_ivAttachmentImage)!!
        assertEquals(android.view.View.VISIBLE, image.visibility)

        host.activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("back in the chat") { host.activity.supportFragmentManager.fragments.none { it is ChatFileFragment } }
        assertTrue(host.fragment.isVisible)
    }

    @Test
    fun `a message left undelivered is offered for retry and delete, retried it goes out, deleted it is gone`() {
        // A time 31 seconds before now on the System.nanoTime clock, given as the last two
        // constructor arguments, so the stored messages start out old; the test expects them to
        // show as errors.
        val longAgo = System.nanoTime() - java.util.concurrent.TimeUnit.SECONDS.toNanos(31)
        val undelivered = listOf("u-1" to "Документ не подписывается", "u-2" to "Акт не пришёл").map { (id, text) ->
            ChatMessage(id, java.util.Date(), "", text, "u-anna", "i-anna-2", true, false, null, null, null, longAgo, longAgo)
        }
        host.openChat(stored = undelivered)
        // Both stored messages must be flagged as errors before their menus are used.
        waitUntil("failed messages") { host.message("Документ не подписывается")?.isError == true && host.message("Акт не пришёл")?.isError == true }

        // Retry clears the error flag at once; delivery then waits for the sync, and the server's
        // last message keeps the stored id u-1.
        host.choose("u-1", R.id.ru_brirolor_chat_mnRetry) { host.message("Документ не подписывается")?.isError == false }
        waitUntil("resent", seconds = 20) { host.message("Документ не подписывается")!!.isDelivered }
        assertEquals("u-1", host.backend.chat.messages("u-anna").last().get("id").asString)

        // Cancel removes the entry, and the coordinator then answers null for u-2, so the message
        // is gone from storage as well.
        host.choose("u-2", R.id.ru_brirolor_chat_mnCancel) { host.message("Акт не пришёл") == null }
        assertEquals(null, ChatScope.instance!!.chatCoordinator.getMessage("u-2").blockingGet())
    }

    @Test
    fun `a received file is downloaded on a tap, then opened or shared from its menu`() {
        host.openChat()
        waitUntil("history") { host.entities.any { it is ChatEntityModel.File && it.id == "m-b3" } }

        host.tap("m-b3")
        // The tap starts a download; filePath becomes non-null once the file is saved, and the
        // file holds the server's text.
        waitUntil("download") { (host.entities.single { it is ChatEntityModel.File && it.id == "m-b3" } as ChatEntityModel.File).filePath != null }
        val file = host.entities.filterIsInstance<ChatEntityModel.File>().single { it.id == "m-b3" }.filePath!!
        assertEquals("Откройте документ и нажмите Подписать", java.io.File(file).readText())

        // Downloaded, the file is opened or shared from its menu, each through a chooser of the apps that take it.
        val started = org.robolectric.Shadows.shadowOf(host.activity)
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still returns it; the app's intent sits in its EXTRA_INTENT.
        host.choose("m-b3", R.id.ru_brirolor_chat_mnOpen) { started.peekNextStartedActivity() != null }
        assertEquals(android.content.Intent.ACTION_VIEW, started.nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!.action)
        host.choose("m-b3", R.id.ru_brirolor_chat_mnShare) { started.peekNextStartedActivity() != null }
        assertEquals(android.content.Intent.ACTION_SEND, started.nextStartedActivity.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!.action)
    }

    @Test
    fun `the socket refusing the session signs out and says why`() {
        // An expired session id is passed in, so the default signIn() call is not made.
        host.openChat(sid = "sid-anna-expired")

        // signedOut counts the calls to the host's OnUnauthorizedListener; exactly one is
        // expected, then the reason appears on screen.
        waitUntil("sign-out") { host.signedOut == 1 }
        waitUntil("message") { "Сессия истекла, войдите снова" in host.texts() }
    }

    private companion object {
        /** A 1×1 PNG. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }
}
