package ru.brirolor.pinlock

import androidx.appcompat.app.AppCompatActivity

/**
 * Hooks the application runs at each lifecycle step of the PIN screen.
 */
interface PinLifecycle {

    fun onCreated(activity: AppCompatActivity)

    fun onStarted(activity: AppCompatActivity)

    fun onResumed(activity: AppCompatActivity)

    fun onPaused(activity: AppCompatActivity)

    fun onStopped(activity: AppCompatActivity)

    fun onDestroyed(activity: AppCompatActivity)
}
