/*
 * Shows notification settings as a Compose screen inside a fragment. On first use, the fragment
 * builds a Decompose NotificationSettingsComponent tied to the activity's back dispatcher, with
 * dependencies taken from the Toothpick root scope rather than a feature scope. It then hands that
 * component to NotificationSettingsScreen inside ExternTheme.
 */
package ru.brirolor.extern.presentation.settings.notificationSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.arkivanov.decompose.defaultComponentContext

import ru.brirolor.extern.common.baseFeature.fragment.BaseDecomposeFragment
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.presentation.settings.notificationSettings.compose.NotificationSettingsScreen
import ru.brirolor.extern.store.settings.notificationSettings.decompose.DefaultNotificationSettingsComponent
import ru.brirolor.extern.store.settings.notificationSettings.decompose.NotificationSettingsComponent
import ru.brirolor.extern.store.settings.notificationSettings.decompose.NotificationSettingsDependencies

import toothpick.ktp.KTP
import toothpick.ktp.extension.getInstance

/**
 * Фрагмент настроек уведомлений
 */
class NotificationSettingsFragment : BaseDecomposeFragment() {

    /**
     * This is created on first read, which happens when the Compose content first composes; by
     * then the fragment is attached, so requireActivity can return an activity.
     */
    private val component: NotificationSettingsComponent by lazy {
        DefaultNotificationSettingsComponent(
            context = defaultComponentContext(
                requireActivity().onBackPressedDispatcher
            ),
            dependencies = KTP.openRootScope().getInstance<NotificationSettingsDependencies>()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This disposes the composition when the view tree's lifecycle owner is destroyed, so
            // the composition lives as long as the fragment's view rather than ending when the
            // view is detached from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ExternTheme {
                    NotificationSettingsScreen(component)
                }
            }
        }
    }
}
