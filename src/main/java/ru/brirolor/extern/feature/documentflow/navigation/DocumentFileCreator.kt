/*
 * Gives the Cicerone navigator a new DocumentFileFragment each time the screen is created, and
 * sets no arguments on it.
 */
package ru.brirolor.extern.feature.documentflow.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.feature.documentflow.presentation.document.DocumentFileFragment

class DocumentFileCreator : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment {
        return DocumentFileFragment()
    }
}
