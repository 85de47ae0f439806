/*
 * Builds SingleFiltersContainer for Cicerone navigation, passing on the SingleFiltersArgs given to
 * the creator.
 */
package ru.brirolor.extern.feature.filters.organization.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.singleFilters.SingleFiltersArgs
import ru.brirolor.extern.feature.filters.organization.presentation.singleFilters.flow.SingleFiltersContainer

internal class SingleFiltersContainerCreator(
    private val args: SingleFiltersArgs
): Creator<FragmentFactory, Fragment> {
    /**
     * Each call ignores the FragmentFactory and makes a new container, assigning args after
     * construction through its property.
     */
    override fun create(data: FragmentFactory): SingleFiltersContainer {
        return SingleFiltersContainer().apply {
            this.args = this@SingleFiltersContainerCreator.args
        }
    }
}
