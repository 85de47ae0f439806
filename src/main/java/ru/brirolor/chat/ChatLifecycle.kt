/*
 * Callbacks the chat fragments fire at each lifecycle step, each tagged with the ChatLayout it
 * comes from, so one implementation can serve both screens. The toolbar is passed from activity
 * creation on, and at activity creation it may be null.
 */
package ru.brirolor.chat

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Lets the application follow the chat screens' lifecycle (toolbar, navigation, notifications).
 */
interface ChatLifecycle {

    fun onCreated(fragment: Fragment, layout: ChatLayout)

    fun onActivityCreated(fragment: Fragment, toolbar: Toolbar?, layout: ChatLayout)

    fun onViewCreated(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout)

    fun onStarted(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout)

    fun onResumed(fragment: Fragment, toolbar: Toolbar, layout: ChatLayout)

    fun onPaused(fragment: Fragment, layout: ChatLayout)

    fun onStopped(fragment: Fragment, layout: ChatLayout)

    fun onViewDestroyed(fragment: Fragment, layout: ChatLayout)

    fun onDestroyed(fragment: Fragment, layout: ChatLayout)
}
