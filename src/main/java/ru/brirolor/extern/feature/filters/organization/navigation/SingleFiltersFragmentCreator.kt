/*
 * Builds SingleFiltersFragment for Cicerone navigation; unlike the sibling creators it takes no
 * arguments.
 */
package ru.brirolor.extern.feature.filters.organization.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.SingleFiltersFragment

internal class SingleFiltersFragmentCreator : Creator<FragmentFactory, Fragment> {
    /**
     * The FragmentFactory is unused, and every call returns a new instance.
     */
    override fun create(data: FragmentFactory): SingleFiltersFragment {
        return SingleFiltersFragment()
    }
}
