/*
 * Builds FilterOrganizationFragment for Cicerone navigation with the FilterOrganizationArgs
 * captured when the creator is made.
 */
package ru.brirolor.extern.feature.filters.organization.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.feature.filters.organization.presentation.FilterOrganizationFragment

internal class FilterOrganizationFragmentCreator(
    private val args: FilterOrganizationArgs
) : Creator<FragmentFactory, Fragment> {
    /**
     * Ignores the FragmentFactory and returns a fresh fragment on each call; args must be set here
     * because the fragment's screen reads args.feature when it composes.
     */
    override fun create(data: FragmentFactory): FilterOrganizationFragment {
        return FilterOrganizationFragment().apply {
            this.args = this@FilterOrganizationFragmentCreator.args
        }
    }
}
