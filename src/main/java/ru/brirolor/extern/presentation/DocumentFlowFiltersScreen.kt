/*
 * Screen creator that returns a new document flow filters fragment on every call, ignoring the
 * fragment factory parameter and holding no state.
 */
package ru.brirolor.extern.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.presentation.documentflowlist.filters.DocumentFlowFiltersFragment

internal class DocumentFlowFiltersScreen : Creator<FragmentFactory, Fragment> {

    override fun create(param: FragmentFactory): Fragment {
        return DocumentFlowFiltersFragment()
    }
}
