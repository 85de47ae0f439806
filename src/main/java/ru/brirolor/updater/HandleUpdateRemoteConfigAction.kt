/*
 * Applies one update check result to an activity: None does nothing, Recommended may show a
 * dialog, and Required replaces the task with UpdateRequiredActivity. As a plain (Activity) ->
 * Unit, UpdateHandler can run it at once or store it until a tracked activity resumes.
 */
package ru.brirolor.updater

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ru.brirolor.updater.presentation.UpdateRecommendedDialog
import ru.brirolor.updater.presentation.UpdateRequiredActivity

internal class HandleUpdateRemoteConfigAction(
    private val handler: UpdateHandler,
    private val result: UpdateResult,
) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        when (result) {
            UpdateResult.None -> {/* пусто */}
            UpdateResult.Recommended -> activity.recommendedUpdateHandle(handler)
            UpdateResult.Required -> activity.requiredActionNeededUpdateHandle()
        }
    }

    private fun Activity.recommendedUpdateHandle(handler: UpdateHandler) {
        // All three must hold: the interactor allows it, the activity can host fragments, and no
        // dialog with the class-name tag is attached yet. The tag check keeps repeated resumes
        // from stacking dialogs.
        if (handler.updateInteractor.shouldShowRecommendedUpdateDialog()
            && this is FragmentActivity
            && supportFragmentManager.findFragmentByTag(UpdateRecommendedDialog::class.java.simpleName) == null
        ) {
            val dialog = UpdateRecommendedDialog().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.ru_brirolor_updater_TransparentDialog)
            }
            dialog.show(supportFragmentManager, UpdateRecommendedDialog::class.java.simpleName)
        }
    }

    private fun Activity.requiredActionNeededUpdateHandle() {
        val intent = Intent(this, UpdateRequiredActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK finishes every activity in the current task, leaving
            // UpdateRequiredActivity as its only screen, so Back does not lead to the earlier
            // screens.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
}
