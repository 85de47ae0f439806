package ru.brirolor.chat

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.brirolor.chat.di.ChatScope
import ru.brirolor.chat.entity.SessionDetails
import ru.brirolor.chat.presentation.chat.ChatAdapter
import ru.brirolor.chat.presentation.chat.ChatEntityModel
import ru.brirolor.chat.presentation.chat.ChatFragment
import ru.brirolor.extern.R

/**
 * Test helper: the backend stand-in on a local port, a user signed in there, the chat module started
 * as the application starts it (ChatScope.holder.getComponent(chatManager.config)) and ChatFragment
 * opened in a host activity as the app's chat screen opens it. Socket, database and timer work
 * runs on their own threads, as in the app.
 */
class ChatTestHost : ExternalResource() {

    lateinit var backend: BackendServer
    lateinit var controller: ActivityController<AppCompatActivity>
    lateinit var fragment: ChatFragment
    val errors = mutableListOf<Throwable>()
    var signedOut = 0

    override fun before() {
        backend = BackendServer().start()
        System.setProperty("backend.url", backend.url)
        ChatScope.instance = null
    }

    override fun after() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        idle()
        backend.shutdown()
        System.clearProperty("backend.url")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** A session of the data file's user, as the sign-in hands it to the app. */
    fun signIn(login: String = "anna@example.org", password: String = "anna-pass-1"): String {
        val request = Request.Builder().url(backend.url + "auth/v1/password")
            .post(FormBody.Builder().add("login", login).add("password", password).build()).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("sid") }
    }

    fun openChat(sid: String = signIn(), userId: String = "u-anna"): ChatFragment {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val config = ChatConfig(
            application,
            ChatEnvironment.Staging,
            object : ChatContextProvider {
                override fun getUserId() = userId
                override fun getSessionDetails() = SessionDetails.Default(sid)
                override fun getTopic() = "Mobile"
                override fun getPlatform() = "extern-mobile-android"
                override fun getAppId() = "extern"
                override fun getAdditionalParameters(): MutableMap<String, String>? = null
            },
            object : ChatLifecycle {
                override fun onCreated(fragment: Fragment, layout: ChatLayout) = Unit
                override fun onActivityCreated(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout) = Unit
                override fun onViewCreated(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout) = Unit
                override fun onStarted(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout) = Unit
                override fun onResumed(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout) = Unit
                override fun onPaused(fragment: Fragment, layout: ChatLayout) = Unit
                override fun onStopped(fragment: Fragment, layout: ChatLayout) = Unit
                override fun onViewDestroyed(fragment: Fragment, layout: ChatLayout) = Unit
                override fun onDestroyed(fragment: Fragment, layout: ChatLayout) = Unit
            },
            object : OnUnauthorizedListener {
                override fun onUnauthorizedError() {
                    signedOut++
                }
            },
            object : ChatLogger {
                override fun error(e: Throwable) {
                    errors += e
                }
            },
        )
        ChatScope.holder.getComponent(ChatManager(config).config)
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        fragment = ChatFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread until the condition holds (socket, HTTP and database answer on their own threads). */
    fun waitUntil(what: String, seconds: Int = 30, condition: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < until) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what; errors: $errors; served: ${backend.servedPaths()}")
    }

    val activity: AppCompatActivity get() = controller.get()

    val entities: List<ChatEntityModel>
        get() = (activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ru_brirolor_chat_rvMessages)!!.adapter as ChatAdapter).entities

    fun message(text: String): ChatEntityModel.Text? = entities.filterIsInstance<ChatEntityModel.Text>().firstOrNull { it.text == text }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun status(): String = view<android.widget.TextView>(R.id.ru_brirolor_chat_toolbarStatus).text.toString()

    fun modifyTitle(): String = view<android.widget.TextView>(R.id.ru_brirolor_chat_tvModifyActionTitle).text.toString()

    fun input(): String = view<android.widget.EditText>(R.id.ru_brirolor_chat_etMessage).text.toString()

    /** A file where the app's file provider serves it from. */
    fun attachment(name: String): java.io.File =
        java.io.File(activity.cacheDir, "ru_brirolor_chat_attachments").apply { mkdirs() }.let { java.io.File(it, name) }

    /** The attach button, the file source, and the picker's answer with the file. */
    fun pickFile(file: java.io.File) {
        view<View>(R.id.ru_brirolor_chat_btnAttach).performClick()
        idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.ru_brirolor_chat_llAttachmentSourceFile)!!.performClick()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, "ru.brirolor.extern.file_provider", file)
        // The provider answers the query; the content is read without a file descriptor, which Robolectric can't pass on JDK 17
        shadowOf(ApplicationProvider.getApplicationContext<Application>().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        idle()
    }

    fun tap(messageId: String) {
        val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
        val index = entities.indexOfFirst { it is ChatEntityModel.Message && it.id == messageId }
        list.scrollToPosition(index)
        idle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    /** Taps a message, then picks an item of its options menu (the menu's own click listener). */
    fun choose(messageId: String, itemId: Int, done: () -> Boolean) {
        tap(messageId)
        val menu = androidx.appcompat.widget.PopupMenu(activity, activity.window.decorView).apply { inflate(R.menu.ru_brirolor_chat_menu_actions) }.menu
        ru.brirolor.chat.presentation.chat.MessageOptionsClickListener(messageId, fragment).onMenuItemClick(menu.findItem(itemId))
        waitUntil("menu item", condition = done)
    }

    /** Types into the message field and taps send. */
    fun send(text: String) {
        view<android.widget.EditText>(R.id.ru_brirolor_chat_etMessage).setText(text)
        view<View>(R.id.ru_brirolor_chat_btnSend).performClick()
        idle()
    }

    /** Text of every TextView on screen (snackbars included). */
    fun texts(root: View = activity.window.decorView): List<String> = when (root) {
        is android.widget.TextView -> listOf(root.text.toString())
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }
}
