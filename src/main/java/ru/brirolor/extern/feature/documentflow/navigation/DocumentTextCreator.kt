/*
 * Gives the Cicerone navigator a new DocumentTextFragment on every create call, and sets no
 * arguments on it.
 */
package ru.brirolor.extern.feature.documentflow.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.feature.documentflow.presentation.documentText.DocumentTextFragment

class DocumentTextCreator: Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment {
        return DocumentTextFragment()
    }
}
