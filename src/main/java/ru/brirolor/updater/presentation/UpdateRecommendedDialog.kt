/*
 * Bottom-sheet dialog that inflates its layout under the updater's overlay theme and cannot be
 * closed by touching outside it. Its update button passes the host activity to the shared
 * navigation handler. Every dismissal records the current time in the update interactor's storage,
 * under a key tied to the app version.
 */
package ru.brirolor.updater.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.brirolor.extern.R
import ru.brirolor.updater.di.UpdateScope

class UpdateRecommendedDialog : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with a ContextThemeWrapper applies the overlay theme to this layout
        // only, leaving the host's theme unchanged.
        val contextWrapper = ContextThemeWrapper(requireContext(), R.style.ru_brirolor_updater_Theme_Overlay)
        return inflater.cloneInContext(contextWrapper).inflate(
            R.layout.ru_brirolor_updater_dialog_update_recommended, container, false
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        val updateInteractor = UpdateScope.instance!!.updateInteractor
        val now = System.currentTimeMillis()
        // Example: appVersion 42 gives the key ru_brirolor_updater_version_postpone_time_42, so
        // each version keeps its own postpone time.
        val key = "ru_brirolor_updater_version_postpone_time_" + updateInteractor.appVersion
        updateInteractor.storage.putLong(now, key)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog can be null before it is created, hence the safe call.
        dialog?.setCanceledOnTouchOutside(false)
        view.findViewById<Button>(R.id.ru_brirolor_updater_update_button)!!
            .setOnClickListener {
                val navigationHandler = UpdateScope.instance!!.navigationHandler
                val activity = requireActivity()
                navigationHandler.handleOnUpdate(activity)
            }
    }

}
