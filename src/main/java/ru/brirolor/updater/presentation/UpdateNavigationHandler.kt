/*
 * Starts an update from a given activity. It reads a remote config string whose key comes from the
 * environment's forceUpdateUrl. When that string is empty, it runs the onUpdate callback on the
 * activity. Otherwise it opens the string as a URI with a view intent.
 */
package ru.brirolor.updater.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import ru.brirolor.extern.R
import ru.brirolor.updater.UpdateEnvironment
import ru.brirolor.updater.domain.RemoteConfigFetcher

internal class UpdateNavigationHandler(
    private val environment: UpdateEnvironment,
    private val remoteConfigFetcher: RemoteConfigFetcher,
    private val onUpdate: FragmentActivity.() -> Unit
) {
    fun handleOnUpdate(activity: FragmentActivity) {
        val forceUpdateUrl = environment.forceUpdateUrl
        val updateUrl = remoteConfigFetcher.getString(forceUpdateUrl)
        if (updateUrl.isEmpty()) {
            activity.onUpdate()
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
            try {
                activity.startActivity(intent)
            } catch (err: ActivityNotFoundException) {
                Toast.makeText(
                    activity, R.string.ru_brirolor_update_update_open_url_error, Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
