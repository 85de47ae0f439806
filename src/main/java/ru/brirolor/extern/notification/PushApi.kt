package ru.brirolor.extern.notification

import android.app.Application

/**
 * Holds only the application and exposes no members.
 */
class PushApi(
    private val application: Application,
)
