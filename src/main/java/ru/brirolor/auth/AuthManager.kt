package ru.brirolor.auth

import android.app.Activity

/**
 * Manager for authentication:
 * - provides data about current authorized user to clients
 * - process auth/unauth requests from clients
 *
 */
public interface AuthManager {

    /**
     * AuthToken for authorized user, null if not authorized.
     */
    public val authToken: String?

    /**
     * User ID for authorized user.
     */
    public val userId: String?

    /**
     * User login for authorized user.
     */
    public val userLogin: String?

    /**
     * User phone for authorized user.
     */
    public val userPhone: String?

    /**
     * Perform initialization of manager, mainly for running migrations.
     */
    public fun init()

    /**
     * Flag that is true if user is authorized.
     */
    public val isAuthorized: Boolean

    /**
     * Start authorization process.
     *
     * @param activity Current Activity where authorization must be started.
     */
    public fun authorize(activity: Activity)

    /**
     * Start unauthorization process.
     */
    public fun unauthorize()
}
