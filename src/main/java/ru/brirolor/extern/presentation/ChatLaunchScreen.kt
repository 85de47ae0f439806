/*
 * Screen creator that builds a new chat fragment on each call and passes the optional launch mode
 * to it through the fragment's arguments bundle.
 */
package ru.brirolor.extern.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.chat.ChatManager
import ru.brirolor.chat.presentation.chat.ChatFragment
import ru.brirolor.extern.common.navigation.ScreensProvider

internal class ChatLaunchScreen(
    private val chatManager: ChatManager,
    private val launchMode: ScreensProvider.ChatLaunchMode?
) : Creator<FragmentFactory, Fragment> {
    override fun create(fragmentFactory: FragmentFactory): Fragment {
        return ChatFragment().apply {
            arguments = Bundle().apply {
                // The mode is stored as a Serializable under "launch_mode", so the fragment has to
                // read that same key; a null mode is stored as null.
                putSerializable("launch_mode", launchMode)
            }
        }
    }
}
