/*
 * Connects the logout view model's LiveData to an activity. One stream shows or hides a progress
 * dialog that cannot be cancelled. The other stream, once true, closes that dialog, starts
 * authorization through AuthManager and finishes the activity's task. init must get the activity
 * whose lifecycle owns both observers, which share the dialog field.
 */
package ru.brirolor.extern.presentation.logout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.brirolor.auth.AuthManager
import ru.brirolor.extern.R

class LogoutViewDelegate(
    private val authManager: AuthManager,
) {

    /**
     * Null before the first show and again after the auth screen opens.
     */
    private var logoutProgressDialog: AlertDialog? = null

    fun init(activity: AppCompatActivity) {
        val viewModel: LogoutViewModel by LogoutViewModel.viewModel(activity)

        viewModel.progressDialog.observe(activity) { show ->
            if (show) {
                // Skips building a new dialog while one is already visible, so repeated true
                // values do not stack dialogs.
                if (logoutProgressDialog?.isShowing != true) {
                    val builder: AlertDialog.Builder =
                        MaterialAlertDialogBuilder(activity)
                            .setView(R.layout.view_dialog_logout_progress)
                            .setCancelable(false)

                    logoutProgressDialog = builder.show()
                }
            } else {
                logoutProgressDialog?.dismiss()
            }
        }
        viewModel.openAuthScreen.observe(activity) { showAuthScreen ->
            if (showAuthScreen) {
                logoutProgressDialog?.dismiss()
                // Cleared so the next true from progressDialog builds a fresh dialog.
                logoutProgressDialog = null
                authManager.authorize(activity = activity)
                // Runs after authorize, so authorization starts before this activity and the
                // others in its task close.
                activity.finishAffinity()
            }
        }
    }
}
