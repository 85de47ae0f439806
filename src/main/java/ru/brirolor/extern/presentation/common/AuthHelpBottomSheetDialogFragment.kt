/*
 * Shows a bottom sheet whose whole content is a Compose help screen. The close action dismisses
 * the sheet, and the call action opens the phone dialer with the support number from string
 * resources.
 */
package ru.brirolor.extern.presentation.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.presentation.ExternTheme
import ru.brirolor.extern.presentation.common.compose.AuthHelpScreen

class AuthHelpBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExternTheme {
                    // Both callbacks are remembered with the fragment as key, so recomposition
                    // keeps the same lambda instances instead of creating new ones each time.
                    AuthHelpScreen(
                        onCloseClick = remember(this@AuthHelpBottomSheetDialogFragment) { { dismiss() } },
                        onCallClick = remember(this@AuthHelpBottomSheetDialogFragment) {
                            {
                                // ACTION_DIAL only opens the dialer with the number filled in and
                                // never places the call itself. The string resource must therefore
                                // parse as a dialable URI.
                                val intent = Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse(getString(R.string.support_number)),
                                )
                                // requireContext throws if the fragment is no longer attached when
                                // the button is tapped.
                                requireContext().startActivity(intent)
                            }
                        },
                    )
                }
            }
        }
    }
}
