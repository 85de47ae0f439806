package ru.brirolor.chat.presentation.chat

import android.app.Application

/**
 * Holds the Application, so it never keeps an Activity alive.
 */
class ChatFileProvider(
    val context: Application
)
