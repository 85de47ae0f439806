package ru.brirolor.auth.config

/** Receives the successful sign-ins, for the app's analytics. */
interface AuthAnalytics {

    fun trackAuthorizationWithLogin(userId: String, login: String?)

    fun trackAuthorizationWithPhone(userId: String, phone: String)
}
