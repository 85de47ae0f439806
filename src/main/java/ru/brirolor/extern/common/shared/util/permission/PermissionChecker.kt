package ru.brirolor.extern.common.shared.util.permission

/**
 * Answers whether the app may currently do what a permission guards.
 */
interface PermissionChecker {

    /**
     * True when the user lets the app show notifications.
     */
    fun checkNotificationPermission(): Boolean
}
