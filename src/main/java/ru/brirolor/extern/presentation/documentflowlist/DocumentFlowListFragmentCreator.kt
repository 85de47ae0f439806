/*
 * Cicerone creator that returns a new DocumentFlowListFragment on each call, with no arguments set
 * on it.
 */
package ru.brirolor.extern.presentation.documentflowlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator

class DocumentFlowListFragmentCreator : Creator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory) = DocumentFlowListFragment()
}
