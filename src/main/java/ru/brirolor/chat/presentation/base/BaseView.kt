/*
 * These are the commands every chat screen accepts: toasts, messages from string resources with
 * optional format arguments, and navigation.
 */
package ru.brirolor.chat.presentation.base

import moxy.MvpView
import ru.brirolor.chat.presentation.ChatScreen

/** Base view of the chat screens. */
interface BaseView : MvpView {

    fun showToast(resId: Int)

    fun showMessage(resId: Int)

    fun showMessage(resId: Int, args: Array<Any>)

    fun navigateBack()

    fun navigateScreen(screen: ChatScreen, data: Any?)
}
