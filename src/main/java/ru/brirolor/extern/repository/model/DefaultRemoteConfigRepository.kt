/*
 * Reads app settings from Firebase Remote Config through the RemoteConfigRepository interface.
 * fetchRemoteConfig fetches and activates values, and each property then reads its current
 * activated value on every access, with nothing cached. Every property picks a release key or a
 * staging key from Environment.isRelease, so both builds share one config project without
 * clashing. Before any activation, reads fall back to defaults or to Firebase's static zero and
 * false.
 */
package ru.brirolor.extern.repository.model

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.common.shared.util.RemoteConfigRepository

class DefaultRemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig
) : RemoteConfigRepository {

    /**
     * The task's Boolean is true only when this call activated newly fetched values.
     */
    override fun fetchRemoteConfig(): Task<Boolean> {
        return remoteConfig.fetchAndActivate()
    }

    /**
     * The key is chosen on each read, so a changed environment flag takes effect immediately.
     */
    override val calendarMaxUploadYear: Long
        get() = remoteConfig.getLong(
            if (Environment.isRelease) {
                CALENDAR_MAX_UPLOAD_YEAR_KEY
            } else {
                STAGE_CALENDAR_MAX_UPLOAD_YEAR_KEY
            }
        )

    override val feedbackRemoteConfigVersion: Long
        get() = remoteConfig.getLong(
            if (Environment.isRelease) {
                FEEDBACK_VERSION_KEY
            } else {
                STAGE_FEEDBACK_VERSION_KEY
            }
        )

    override val newYear2024FeatureShow: Boolean
        get() = remoteConfig.getBoolean(
            if (Environment.isRelease) {
                New_YEAR_2024_FEATURE_SHOW_KEY
            } else {
                STAGE_New_YEAR_2024_FEATURE_SHOW_KEY
            }
        )

    /**
     * Each staging key is its release key prefixed with staging_.
     */
    companion object {
        const val CALENDAR_MAX_UPLOAD_YEAR_KEY = "calendar_max_upload_year"
        const val FEEDBACK_VERSION_KEY = "droid_app_feedback_version"
        const val New_YEAR_2024_FEATURE_SHOW_KEY = "feature_flag_show_new_year_banner_2024"
        const val STAGE_CALENDAR_MAX_UPLOAD_YEAR_KEY = "staging_calendar_max_upload_year"
        const val STAGE_FEEDBACK_VERSION_KEY = "staging_droid_app_feedback_version"
        const val STAGE_New_YEAR_2024_FEATURE_SHOW_KEY =
            "staging_feature_flag_show_new_year_banner_2024"
    }
}
