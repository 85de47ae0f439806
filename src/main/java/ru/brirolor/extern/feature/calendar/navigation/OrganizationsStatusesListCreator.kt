/*
 * Supplies the Cicerone screen creator for OrganizationsStatusesListFragment; every create call
 * returns a fresh instance and never uses the FragmentFactory argument.
 */
package ru.brirolor.extern.feature.calendar.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.Creator

import ru.brirolor.extern.feature.calendar.presentation.formsOrganizationsList.OrganizationsStatusesListFragment

internal class OrganizationsStatusesListCreator : Creator<FragmentFactory, Fragment> {
    override fun create(it: FragmentFactory) = OrganizationsStatusesListFragment()
}
