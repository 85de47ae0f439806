/*
 * Provides a JUnit rule that gives each chat test its own environment. before() starts a
 * BackendServer, publishes its URL through the backend.url system property, clears
 * ChatScope.instance and starts the process; after() unwinds these steps in reverse and resets the
 * Rx plugins. openChat must run before any view helper, because it signs in over HTTP, builds the
 * chat component from a ChatConfig whose callbacks record sign-outs and errors, optionally seeds
 * the database, and hosts ChatFragment in an activity. The remaining helpers read the RecyclerView
 * adapter's entities and drive the screen by clicks, popup menus and a simulated file picker.
 */
package ru.brirolor.chat

import android.app.Application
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
import ru.brirolor.chat.entity.ChatMessage
import ru.brirolor.chat.entity.SessionDetails
import ru.brirolor.chat.presentation.chat.ChatAdapter
import ru.brirolor.chat.presentation.chat.ChatEntityModel
import ru.brirolor.chat.presentation.chat.ChatFragment
import ru.brirolor.extern.R
import ru.brirolor.testing.endProcess
import ru.brirolor.testing.idle
import ru.brirolor.testing.startProcess
import ru.brirolor.testing.waitUntil

/**
 * Test helper: the backend stand-in on a local port, a user signed in there, the chat module started
 * as the application starts it (ChatScope.holder.getComponent(chatManager.config)) and ChatFragment
 * opened in a host activity as the app's chat screen opens it. Socket, database and timer work
 * runs on their own threads, as in the app.
 */
class ChatTestHost : ExternalResource() {

    /**
     * backend is set in before(); controller and fragment are set only by openChat, and they fail
     * with an uninitialized-property error if read before it.
     */
    lateinit var backend: BackendServer
    lateinit var controller: ActivityController<AppCompatActivity>
    lateinit var fragment: ChatFragment
    /**
     * Filled by the ChatLogger passed in openChat; signedOut counts the calls to
     * onUnauthorizedError.
     */
    val errors = mutableListOf<Throwable>()
    var signedOut = 0

    /**
     * The server is started first, so its URL exists before the property is set;
     * ChatScope.instance is cleared so a component left by an earlier test is not seen.
     */
    override fun before() {
        backend = BackendServer().start()
        System.setProperty("backend.url", backend.url)
        ChatScope.instance = null
        startProcess()
    }

    override fun after() {
        // The activity exists only if openChat ran; it is taken through pause, stop and destroy in
        // lifecycle order, and idle() then drains the work those steps queue before the process
        // ends.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        idle()
        endProcess()
        backend.shutdown()
        System.clearProperty("backend.url")
        // Clears any scheduler or error hooks set on RxJava and RxAndroid during the test, so the
        // next test starts from the defaults.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** A session of the data file's user, as the sign-in hands it to the app. */
    fun signIn(login: String = "anna@example.org", password: String = "anna-pass-1"): String {
        // Posts the login and password as a form to auth/v1/password on the local server.
        val request = Request.Builder().url(backend.url + "auth/v1/password")
            .post(FormBody.Builder().add("login", login).add("password", password).build()).build()
        // Runs the call synchronously and takes sid from the JSON body; a body without sid makes
        // JSONObject throw, failing the test.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getString("sid") }
    }

    /** Opens the chat; [stored] are messages an earlier session left in the chat's database. */
    fun openChat(sid: String = signIn(), userId: String = "u-anna", stored: List<ChatMessage> = emptyList()): ChatFragment {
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
        // Builds the component from the manager's config; ChatScope.instance is read only after
        // this call.
        ChatScope.holder.getComponent(ChatManager(config).config)
        if (stored.isNotEmpty()) {
            // The storage is reached through the component's object chain, so seeding has to
            // follow getComponent.
            val messages = ChatScope.instance!!.chatCoordinator.chatInteractor.chatRepository.chatStorage.chatDatabase.messages
            // The write runs on the io scheduler and blockingAwait waits for it, so the rows exist
            // before the fragment first loads.
            io.reactivex.Completable.fromAction { messages.writeMessages(stored) }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait()
        }
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        fragment = ChatFragment()
        // commitNow attaches the fragment synchronously into the content view, so its views exist
        // when the test asserts.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    val activity: AppCompatActivity get() = controller.get()

    /**
     * Read live from the adapter on each access; the cast fails if the list's adapter is not a
     * ChatAdapter.
     */
    val entities: List<ChatEntityModel>
        get() = (activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.ru_brirolor_chat_rvMessages)!!.adapter as ChatAdapter).entities

    /**
     * Returns the first text entry whose text matches exactly, or null when none does.
     */
    fun message(text: String): ChatEntityModel.Text? = entities.filterIsInstance<ChatEntityModel.Text>().firstOrNull { it.text == text }

    /**
     * Throws if no view with that id is in the activity.
     */
    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun status(): String = view<android.widget.TextView>(R.id.ru_brirolor_chat_toolbarStatus).text.toString()

    fun modifyTitle(): String = view<android.widget.TextView>(R.id.ru_brirolor_chat_tvModifyActionTitle).text.toString()

    fun input(): String = view<android.widget.EditText>(R.id.ru_brirolor_chat_etMessage).text.toString()

    /** A file where the app's file provider serves it from. */
    fun attachment(name: String): java.io.File =
        java.io.File(activity.cacheDir, "ru_brirolor_chat_attachments").apply { mkdirs() }.let { java.io.File(it, name) }

    /** The attach button, the file source, and the picker's answer with the file. */
    fun pickFile(file: java.io.File) {
        // The attach button opens a dialog, and its file option starts the picker for a result.
        view<View>(R.id.ru_brirolor_chat_btnAttach).performClick()
        idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.ru_brirolor_chat_llAttachmentSourceFile)!!.performClick()
        idle()
        // Takes the picker intent the activity started, so the result below is delivered to the
        // same request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Builds a content URI for the file under the app's file provider authority, as a real
        // picker would return.
        val uri = androidx.core.content.FileProvider.getUriForFile(activity, "ru.brirolor.extern.file_provider", file)
        // The provider answers the query; the content is read without a file descriptor, which Robolectric can't pass on JDK 17
        shadowOf(ApplicationProvider.getApplicationContext<Application>().contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Answers the picker with RESULT_OK and the URI, which makes the chat read the file as a
        // pick.
        shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        idle()
    }

    fun tap(messageId: String) {
        val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.ru_brirolor_chat_rvMessages)
        // indexOfFirst gives -1 for an unknown id; then no view holder is found and the !! below
        // throws.
        val index = entities.indexOfFirst { it is ChatEntityModel.Message && it.id == messageId }
        // Scrolling first lets the RecyclerView bind a view holder at that position before it is
        // clicked.
        list.scrollToPosition(index)
        idle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    /** Taps a message, then picks an item of the options menu it shows (fails when the menu doesn't offer it). */
    fun choose(messageId: String, itemId: Int, done: () -> Boolean) {
        tap(messageId)
        waitUntil("menu") { menuList() != null }
        val list = menuList()!!
        // single() throws if the menu has no item with that id, or more than one.
        val position = (0 until list.adapter.count).single { (list.adapter.getItem(it) as android.view.MenuItem).itemId == itemId }
        // getChildAt(position) expects every menu row to be laid out in the popup list.
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        // Waits for the caller's condition, since the action the item starts finishes
        // asynchronously.
        waitUntil("menu item", condition = done)
    }

    /** The list of the options menu on screen (a popup window of its own). */
    private fun menuList(): android.widget.ListView? = android.view.WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.mapNotNull { windows.getRootView(it) }.firstNotNullOfOrNull(::findList)
    }

    /**
     * A ListView counts only if its adapter is non-empty and its first item is a MenuItem; other
     * ListViews are skipped, and ViewGroups are searched depth first.
     */
    private fun findList(root: View): android.widget.ListView? = when (root) {
        is android.widget.ListView -> root.takeIf { it.adapter?.count?.let { n -> n > 0 && it.adapter.getItem(0) is android.view.MenuItem } == true }
        is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findList(root.getChildAt(it)) }
        else -> null
    }

    /** Types into the message field and taps send. */
    fun send(text: String) {
        // setText fills the field directly, with no typing events, before send is tapped.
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
