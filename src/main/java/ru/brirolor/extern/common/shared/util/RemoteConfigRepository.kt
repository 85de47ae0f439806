/*
 * Contract for fetching remote configuration asynchronously and reading typed values from it.
 */
package ru.brirolor.extern.common.shared.util

import com.google.android.gms.tasks.Task

interface RemoteConfigRepository {
    fun fetchRemoteConfig(): Task<Boolean>

    val feedbackRemoteConfigVersion: Long
    val calendarMaxUploadYear: Long
    val newYear2024FeatureShow: Boolean
}
