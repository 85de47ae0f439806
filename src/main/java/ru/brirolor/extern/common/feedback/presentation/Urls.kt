package ru.brirolor.extern.common.feedback.presentation

/**
 * Addresses the feedback screen opens.
 */
object Urls {
    /**
     * The app's page in the app store of builds not published on Google Play.
     */
    const val FEEDBACK_APP_STORE = "appmarket://details?id=ru.brirolor.extern"
}
