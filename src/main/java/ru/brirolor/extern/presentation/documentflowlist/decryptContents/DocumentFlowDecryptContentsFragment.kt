/*
 * Shows a bottom-sheet dialog with Compose content that offers two actions: continuing closes the
 * sheet, and going to settings builds a settings screen tagged with the decrypt-contents referer
 * and passes it to the navigation store as a tab change.
 */
package ru.brirolor.extern.presentation.documentflowlist.decryptContents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.brirolor.extern.common.navigation.ScreensProvider
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationStore
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.common.shared.presentation.settings.SettingsReferer
import ru.brirolor.extern.extensions.lazily
import ru.brirolor.extern.presentation.documentflowlist.decryptContents.compose.DecryptContentScreen
import toothpick.ktp.KTP

class DocumentFlowDecryptContentsFragment : BottomSheetDialogFragment() {

    /**
     * Resolved from the Toothpick root scope, so the fragment uses the navigation store registered
     * there rather than creating its own.
     */
    private val navigationStore: NavigationStore by lazily {
        KTP.openRootScope()
            .getInstance(NavigationStore::class.java)
    }

    private val screensProvider: ScreensProvider by lazily {
        KTP.openRootScope()
            .getInstance(ScreensProvider::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, so the inflater and container are not
        // used.
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    DecryptContentScreen(
                        component = object : DecryptContentComponent {
                            // Only closes the sheet and changes no setting.
                            override fun onContinueClick() {
                                dismiss()
                            }

                            // Unlike continue, this path does not call dismiss; it only asks the
                            // navigation store to switch tabs.
                            override fun onNavigateToSettingClick() {
                                val screen = screensProvider.settingsContainer(
                                    SettingsReferer.EnableDecryptContents,
                                )
                                navigationStore.proceed(DefaultNavigationAction.ChangeTab(screen))
                            }
                        },
                    )
                }
            }
        }
    }
}
