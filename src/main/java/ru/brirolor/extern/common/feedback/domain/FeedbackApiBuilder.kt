/*
 * Builds the ApiFeedback request body from the user's message, a contact string, the app version
 * and a device description. The values are read from the auth manager, package info and Build when
 * each request is created.
 */
package ru.brirolor.extern.common.feedback.domain

import android.os.Build
import ru.brirolor.auth.AuthManager
import ru.brirolor.components.environment.EnvironmentInfoProvider
import ru.brirolor.extern.common.feedback.network.model.ApiFeedback

internal class FeedbackApiBuilder(
    private val environmentInfoProvider: EnvironmentInfoProvider,
    private val authManager: AuthManager
) {
    fun createFeedbackRequest(
        feedbackMessage: String
    ): ApiFeedback {

        // Uses the phone when it is non-null and non-empty. Otherwise it uses the login, or "" if
        // the login is null.
        fun buildUserContact(): String {
            val phone = authManager.userPhone
            return if (!phone.isNullOrEmpty()) phone else authManager.userLogin.orEmpty()
        }

        fun buildAppVersion(): String {
            return EnvironmentInfoProvider.getSourceActualValue(environmentInfoProvider.packageInfo.versionName)
        }

        fun buildDeviceSource(): String {
            val manufacturer = EnvironmentInfoProvider.getSourceActualValue(Build.MANUFACTURER)
            val model = EnvironmentInfoProvider.getSourceActualValue(Build.MODEL)
            // Manufacturer and model are joined with one space, both after passing through
            // getSourceActualValue.
            return "$manufacturer $model"
        }
        return ApiFeedback(
            feedbackMessage,
            buildUserContact(),
            buildAppVersion(),
            buildDeviceSource()
        )
    }
}
