/*
 * Builds the FilterOrganizationContainer screen for Cicerone navigation, handing it the
 * FilterOrganizationArgs captured when the creator is constructed.
 */
package ru.brirolor.extern.feature.filters.organization.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.organizationFilters.FilterOrganizationArgs
import ru.brirolor.extern.feature.filters.organization.presentation.flow.FilterOrganizationContainer

internal class FilterOrganizationContainerCreator(
    private val args: FilterOrganizationArgs
) : Creator<FragmentFactory, Fragment> {
    /**
     * The FragmentFactory is ignored; each call makes a new container and sets args through its
     * property right after construction.
     */
    override fun create(data: FragmentFactory): FilterOrganizationContainer {
        return FilterOrganizationContainer().apply {
            this.args = this@FilterOrganizationContainerCreator.args
        }
    }
}
