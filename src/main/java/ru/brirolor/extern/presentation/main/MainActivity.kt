/*
 * Runs the app's main activity. It restores or creates the global state in the root Toothpick
 * scope, opens an activity subscope closed on destroy, and takes MainViewModel, the navigator and
 * the messenger from that subscope. Tab clicks and ApiController calls become MainAction values
 * sent to the view model, whose state enables the tabs and whose logout event opens a confirmation
 * dialog. The navigator is attached only between onResumeFragments and onPause, and the state is
 * written to the bundle on save so onCreate can rebuild it.
 */
package ru.brirolor.extern.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.colorResource
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.brirolor.extern.R
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.common.messenger.presentation.MessageColors
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.presentation.compose.AppMessage
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.messenger.store.MessengerStore
import ru.brirolor.extern.common.navigation.cicerone.navigator.MainNavigator
import ru.brirolor.extern.common.shared.api.ApiController
import ru.brirolor.extern.common.shared.util.permission.PermissionChecker
import ru.brirolor.extern.databinding.ActivityMainBinding
import ru.brirolor.extern.feature.notification.NotificationFactory
import ru.brirolor.extern.presentation.extensions.KeyboardVisibilityListener
import ru.brirolor.extern.store.global.GlobalState
import ru.brirolor.extern.store.global.toGlobalState
import ru.brirolor.extern.store.global.toSavedState
import ru.brirolor.extern.store.main.MainAction
import toothpick.Scope
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import toothpick.smoothie.lifecycle.closeOnDestroy
import kotlin.jvm.internal.Ref

/**
 * The app's main screen: hosts the screens in flContent, the bottom tabs and the messages.
 */
class MainActivity : AppCompatActivity(), ApiController {

    /**
     * Set in onCreate; reading it before setContentView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    /**
     * Hides the bottom tabs while the keyboard is open (added by the chat screen).
     */
    val listener: ViewTreeObserver.OnGlobalLayoutListener by lazy(LazyThreadSafetyMode.NONE) {
        // The lambda receives whether the keyboard is visible; the tabs show only when it is
        // closed and the view model also allows them.
        KeyboardVisibilityListener(binding.mainActivityCoordinator, Ref.BooleanRef(), binding.bnvNavigation) { keyboardVisible ->
            binding.bnvNavigation.isVisible = !keyboardVisible && viewModel.isVisibleBottomNavigation.get()
        }
    }

    /**
     * Assigned before super.onCreate, so every lazy member below that reads it is ready once
     * onCreate has started.
     */
    private lateinit var scope: Scope

    /**
     * The factory runs only when the ViewModelStore has no MainViewModel; after a configuration
     * change the stored instance is returned.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.getInstance(modelClass)
        })[MainViewModel::class.java]
    }

    /**
     * Built lazily because it needs scope; its first use is in onResumeFragments.
     */
    private val navigator by lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("UNCHECKED_CAST")
        MainNavigator(this, scope.getInstance(Analytics::class.java), scope.getInstance(Messenger::class.java) as Messenger<MessageState>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Null on a fresh start; otherwise the state stored by onSaveInstanceState under
        // STATE_KEY.
        val savedState = savedInstanceState?.getParcelable<GlobalState.SavedState>(STATE_KEY)
        // The app state lives in the root scope; after a process restart it is restored before the
        // store is first created (a running store keeps its own state).
        KTP.openRootScope().installModules(module {
            bind<GlobalState>().toInstance(savedState?.toGlobalState() ?: GlobalState.default())
        })
        // The subscope is keyed by this activity and closed on destroy, so its bindings go away
        // with the activity.
        scope = KTP.openRootScope().openSubScope(this)
        scope.closeOnDestroy(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Data binding observes LiveData in the layout only when a lifecycle owner is set.
        binding.lifecycleOwner = this
        binding.vm = viewModel

        @Suppress("UNCHECKED_CAST")
        val messenger = scope.getInstance(Messenger::class.java) as Messenger<MessageState>
        @Suppress("UNCHECKED_CAST")
        val messengerStore = scope.getInstance(MessengerStore::class.java) as MessengerStore<MessageState>
        // Draws the current message when the store holds one and nothing when the state is null;
        // tapping it asks the messenger to hide it.
        binding.messengerComposeView.setContent {
            val message by messengerStore.observeState().collectAsState()
            message?.let { state ->
                AppMessage(
                    state = state,
                    messageColors = MessageColors(
                        backgroundColor = colorResource(R.color.app_message_background),
                        contentColor = colorResource(R.color.app_message_content),
                    ),
                    onMessageClick = { messenger.hideMessage() },
                )
            }
        }

        binding.bnvNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menuNavCalendar -> viewModel.proceed(MainAction.ClickCalendarTab)
                R.id.menuNavDocuments -> viewModel.proceed(MainAction.ClickDocumentListTab)
                R.id.menuNavSettings -> viewModel.proceed(MainAction.ClickSettingsTab)
            }
            // Returning true shows the tapped item as selected, even for an id not listed above.
            true
        }
        // Items added without a group have group id 0, so this enables or disables those tabs
        // together; collection stops with lifecycleScope.
        viewModel.state
            .onEach { state -> binding.bnvNavigation.menu.setGroupEnabled(0, state.isBottomNavigationEnabled) }
            .launchIn(lifecycleScope)

        // Only a true value opens the dialog; the positive button calls logout and the negative
        // one just closes it.
        viewModel.showLogoutDialogLiveEvent.observe(this) { show ->
            if (show == true) {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.dialog_logout_title)
                    .setMessage(R.string.dialog_logout_message)
                    .setPositiveButton(R.string.dialog_logout_positive) { _, _ -> viewModel.logout() }
                    .setNegativeButton(R.string.dialog_common_negative_cancel, null)
                    .show()
            }
        }

        // Only on a fresh start; after recreation the restored state and back stack stay, and the
        // launch intent is not handled again.
        if (savedInstanceState == null) {
            // The initial route receives the result of the notification permission check.
            viewModel.navigateInitial(scope.getInstance(PermissionChecker::class.java).checkNotificationPermission())
            navigatePush(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that arrive while the activity is running go through the same push handling as
        // the launch intent.
        navigatePush(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached after fragments resume and removed in onPause; Cicerone holds router commands
        // while no navigator is set.
        scope.getInstance(NavigatorHolder::class.java).setNavigator(navigator)
    }

    override fun onPause() {
        scope.getInstance(NavigatorHolder::class.java).removeNavigator()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current state; onCreate reads it back and binds it into the root
        // scope before the store is created.
        outState.putParcelable(STATE_KEY, viewModel.state.value.toSavedState())
    }

    override fun setNavigationEnabled(isEnabled: Boolean) {
        viewModel.proceed(MainAction.ChangeBottomNavigationEnabled(isEnabled))
    }

    override fun setNavigationActiveItem(navigationTabType: Int) {
        // Checks the tab whose menu id equals the given value; an id with no item is ignored.
        binding.bnvNavigation.menu.findItem(navigationTabType)?.isChecked = true
    }

    override fun setNavigationVisible(isVisible: Boolean) {
        viewModel.proceed(MainAction.ChangeBottomNavigationVisible(isVisible))
    }

    private fun navigatePush(intent: Intent?) {
        // Navigation happens only when NotificationFactory turns the intent into a message; when
        // it returns null nothing happens.
        NotificationFactory.fromIntent(intent)?.let { message ->
            viewModel.proceed(MainAction.NavigatePush(message))
        }
    }

    private companion object {
        const val STATE_KEY = "global_state"
    }
}
